// Stand-in for a link of the EPUB streamer library's publication model (its real package is not
// served here): a resource of the book, a spine item or a table-of-contents entry.
package ym;

public class e_2 {
    /** Path of the resource from the container's root, starting with "/", with any "#fragment". */
    public String c;
    /** Title of a table-of-contents entry. */
    public String f;
    /** Media type, from the package document's manifest. */
    public String type;
    /** Relation, "cover" for the cover image. */
    public String rel;

    public e_2(String href, String title) {
        this.c = href;
        this.f = title;
    }
}
