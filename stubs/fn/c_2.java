// Stand-in for the EPUB streamer library's local server (its real package is not served here),
// built on NanoHTTPD: it serves the resources of added publications from their containers on
// this machine's loopback address, under the path each was added with.
package fn;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import fi.iki.elonen.NanoHTTPD;

public class c_2 extends NanoHTTPD {
    private final Map<String, ZipFile> containers = new LinkedHashMap<>();

    public c_2(int port) {
        super("127.0.0.1", port);
    }

    /** Serves the publication's resources at prefix + their path, e.g. "/Book/OEBPS/ch1.xhtml". */
    public void h(ym.Publication publication, ZipFile container, String prefix) {
        containers.put(prefix, container);
    }

    /** Starts serving. */
    public void e() throws IOException {
        start(SOCKET_READ_TIMEOUT, true);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        for (Map.Entry<String, ZipFile> added : containers.entrySet()) {
            if (!uri.startsWith(added.getKey() + "/")) continue;
            ZipEntry entry = added.getValue().getEntry(uri.substring(added.getKey().length() + 1));
            if (entry == null) break;
            try {
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(uri),
                        added.getValue().getInputStream(entry), entry.getSize());
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
            }
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + uri);
    }
}
