// Stand-in for the EPUB streamer library's publication metadata (see e_2), from the package
// document's metadata element.
package ym;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Metadata {
    public static class Title {
        public String c;
    }

    /** dc:title. */
    public Title c;
    /** dc:identifier. */
    public String e;
    /** dc:publisher. */
    public final List<String> p = new ArrayList<>();
    /** rendition:layout. */
    public String w;
    /** dc:source. */
    public String x;
    /** dc:type. */
    public String y;
    /** dc:rights. */
    public String z;
    /** Every other named meta element. */
    public final Map<String, String> A = new LinkedHashMap<>();
}
