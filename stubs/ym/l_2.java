// Stand-in for the EPUB streamer library's link query (see e_2): selects links by relation.
package ym;

public class l_2 {
    public final String rel;

    public l_2(String rel) {
        this.rel = rel;
    }

    public boolean matches(e_2 link) {
        return rel.equals(link.rel);
    }
}
