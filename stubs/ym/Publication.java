// Stand-in for the EPUB streamer library's publication (see e_2): what the package document of
// an EPUB declares.
package ym;

import java.util.ArrayList;
import java.util.List;

public class Publication {
    /** EPUB version from the package element, 2.0 or 3.0. */
    public double c;
    public final Metadata d = new Metadata();
    /** Style sheet the reader applies; the package document declares none. */
    public String r;
    /** Manifest items. */
    public final List<e_2> resources = new ArrayList<>();
    /** Spine items, in reading order. */
    public final List<e_2> readingOrder = new ArrayList<>();
    /** Table of contents, nested entries flattened in reading order. */
    public final List<e_2> tableOfContents = new ArrayList<>();

    /** The first manifest item that the query selects, or null. */
    public e_2 a(l_2 query) {
        for (e_2 link : resources) {
            if (query.matches(link)) {
                return link;
            }
        }
        return null;
    }
}
