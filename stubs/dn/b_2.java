// Stand-in for the EPUB streamer library's parse result (see a_2): the publication and the open
// container it was read from.
package dn;

import java.util.zip.ZipFile;

public class b_2 {
    public final ym.Publication a;
    public final ZipFile b;

    public b_2(ym.Publication publication, ZipFile container) {
        this.a = publication;
        this.b = container;
    }
}
