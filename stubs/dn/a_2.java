// Stand-in for the EPUB streamer library's parser (its real package is not served here). It
// reads an EPUB the way the format lays it out: META-INF/container.xml names the package
// document, whose manifest, spine and metadata give the book; the table of contents comes from
// the EPUB 3 navigation document or else from the EPUB 2 NCX file.
package dn;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import ym.Metadata;
import ym.Publication;
import ym.e_2;

public class a_2 {

    /** Opens the EPUB file and reads its publication; an IOException tells it is no readable EPUB. */
    public b_2 open(File file) throws IOException {
        return b(file.getPath());
    }

    public b_2 b(String path) throws IOException {
        ZipFile zip = new ZipFile(path);
        try {
            Element rootfile = first(read(zip, "META-INF/container.xml"), "rootfile");
            if (rootfile == null) {
                throw new IOException("No package document in " + path);
            }
            String opfPath = rootfile.getAttribute("full-path");
            Document opf = read(zip, opfPath);
            Publication publication = new Publication();
            Element pkg = opf.getDocumentElement();
            publication.c = pkg.hasAttribute("version") ? Double.parseDouble(pkg.getAttribute("version")) : 2.0;
            readMetadata(opf, publication.d);
            String coverId = null;
            NodeList metas = opf.getElementsByTagNameNS("*", "meta");
            for (int i = 0; i < metas.getLength(); i++) {
                Element meta = (Element) metas.item(i);
                if (meta.hasAttribute("name")) {
                    publication.d.A.put(meta.getAttribute("name"), meta.getAttribute("content"));
                    if (meta.getAttribute("name").equals("cover")) coverId = meta.getAttribute("content");
                } else if (meta.getAttribute("property").equals("rendition:layout")) {
                    publication.d.w = meta.getTextContent().trim();
                }
            }
            Map<String, e_2> byId = new HashMap<>();
            String navHref = null;
            NodeList items = opf.getElementsByTagNameNS("*", "item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                e_2 link = new e_2(resolve(opfPath, item.getAttribute("href")), null);
                link.type = item.getAttribute("media-type");
                String properties = " " + item.getAttribute("properties") + " ";
                if (item.getAttribute("id").equals(coverId) || properties.contains(" cover-image ")) link.rel = "cover";
                if (properties.contains(" nav ")) navHref = link.c;
                byId.put(item.getAttribute("id"), link);
                publication.resources.add(link);
            }
            Element spine = first(opf, "spine");
            NodeList refs = opf.getElementsByTagNameNS("*", "itemref");
            for (int i = 0; i < refs.getLength(); i++) {
                e_2 link = byId.get(((Element) refs.item(i)).getAttribute("idref"));
                if (link != null) publication.readingOrder.add(link);
            }
            // A table of contents that cannot be read leaves it empty; the book still opens.
            try {
                if (navHref != null) {
                    readNav(read(zip, navHref.substring(1)), navHref, publication);
                }
                e_2 ncx = spine == null ? null : byId.get(spine.getAttribute("toc"));
                if (publication.tableOfContents.isEmpty() && ncx != null) {
                    readNcx(read(zip, ncx.c.substring(1)), ncx.c, publication);
                }
            } catch (IOException e) {
                publication.tableOfContents.clear();
            }
            return new b_2(publication, zip);
        } catch (IOException | RuntimeException e) {
            zip.close();
            throw e instanceof IOException ? (IOException) e : new IOException("Not a readable EPUB: " + path, e);
        }
    }

    private static void readMetadata(Document opf, Metadata metadata) {
        String title = text(opf, "title");
        if (title != null) {
            metadata.c = new Metadata.Title();
            metadata.c.c = title;
        }
        metadata.e = text(opf, "identifier");
        metadata.x = text(opf, "source");
        metadata.y = text(opf, "type");
        metadata.z = text(opf, "rights");
        NodeList publishers = opf.getElementsByTagNameNS("*", "publisher");
        for (int i = 0; i < publishers.getLength(); i++) {
            metadata.p.add(publishers.item(i).getTextContent().trim());
        }
    }

    /** The EPUB 3 navigation document: the links of its toc nav, in document order. */
    private static void readNav(Document nav, String navHref, Publication publication) {
        NodeList navs = nav.getElementsByTagNameNS("*", "nav");
        for (int i = 0; i < navs.getLength(); i++) {
            Element element = (Element) navs.item(i);
            if (!element.getAttributeNS("http://www.idpf.org/2007/ops", "type").equals("toc")) continue;
            NodeList anchors = element.getElementsByTagNameNS("*", "a");
            for (int j = 0; j < anchors.getLength(); j++) {
                Element a = (Element) anchors.item(j);
                publication.tableOfContents.add(new e_2(resolve(navHref, a.getAttribute("href")), a.getTextContent().trim()));
            }
        }
    }

    /** The EPUB 2 NCX file: its navPoints, nested ones after their parent. */
    private static void readNcx(Document ncx, String ncxHref, Publication publication) {
        Element navMap = first(ncx, "navMap");
        if (navMap == null) return;
        Deque<Node> pending = new ArrayDeque<>();
        pushNavPoints(navMap, pending);
        while (!pending.isEmpty()) {
            Element point = (Element) pending.pop();
            Element content = first(point, "content");
            Element label = first(point, "text");
            if (content != null) {
                publication.tableOfContents.add(new e_2(resolve(ncxHref, content.getAttribute("src")),
                        label == null ? "" : label.getTextContent().trim()));
            }
            pushNavPoints(point, pending);
        }
    }

    private static void pushNavPoints(Node parent, Deque<Node> pending) {
        NodeList children = parent.getChildNodes();
        for (int i = children.getLength() - 1; i >= 0; i--) {
            Node child = children.item(i);
            if ("navPoint".equals(child.getLocalName())) pending.push(child);
        }
    }

    private static Document read(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("Missing " + name);
        }
        try (InputStream in = zip.getInputStream(entry)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // DTDs named by the documents are never fetched.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return factory.newDocumentBuilder().parse(in);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot read " + name, e);
        }
    }

    private static Element first(Node parent, String localName) {
        NodeList list = parent instanceof Document ? ((Document) parent).getElementsByTagNameNS("*", localName)
                : ((Element) parent).getElementsByTagNameNS("*", localName);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    private static String text(Document document, String localName) {
        Element element = first(document, localName);
        return element == null ? null : element.getTextContent().trim();
    }

    /** Resolves href against the folder of the file at base, giving a path from the root with "/". */
    static String resolve(String base, String href) {
        String fragment = "";
        int hash = href.indexOf('#');
        if (hash >= 0) {
            fragment = href.substring(hash);
            href = href.substring(0, hash);
        }
        try {
            href = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException ignored) {
        }
        base = base.startsWith("/") ? base.substring(1) : base;
        Deque<String> parts = new ArrayDeque<>();
        String joined = href.startsWith("/") ? href : base.substring(0, base.lastIndexOf('/') + 1) + href;
        for (String part : joined.split("/")) {
            if (part.isEmpty() || part.equals(".")) continue;
            if (part.equals("..")) {
                if (!parts.isEmpty()) parts.removeLast();
            } else {
                parts.addLast(part);
            }
        }
        return "/" + String.join("/", parts) + fragment;
    }
}
