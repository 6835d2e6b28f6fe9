/*
 * Turns a JSON string into a java.nio.file.Path, choosing between a plain file path and a URI. A
 * one-time scan of the file system roots decides whether strings that start with a drive letter
 * count as paths. Any other string containing a colon is parsed as a URI and resolved through the
 * default or an installed file system provider. Non-string tokens and URI failures go to the
 * DeserializationContext.
 */
package app.json.nio;

import e5.DeserializationContext;

import j5.StdScalarDeserializer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.spi.FileSystemProvider;
import java.util.ServiceLoader;

import x4.JsonParser;
import x4.JsonToken;

public final class PathDeserializer extends StdScalarDeserializer {

    // Whether any file system root starts with a drive letter such as "C:"
    public static final boolean hasWindowsDrive;

    static {
        // Runs once per class load. With roots such as C:\ and D:\, the first root has a letter
        // followed by ':' and sets the flag; a single root "/" leaves it false.
        boolean hasDrive = false;
        {
            File[] roots = File.listRoots();
            for (File r : roots) {
                String str = r.getPath();
                if ((str.length() >= 2)
                        && Character.isLetter(str.charAt(0))) {
                    char c = str.charAt(1);
                    if (c == ':') {
                        hasDrive = true;
                        break;
                    }
                }
            }
        }
        hasWindowsDrive = hasDrive;
    }

    public PathDeserializer() {
        super(Path.class);
    }

    @Override
    public final Object deserialize(JsonParser jsonParser, DeserializationContext ctxt) throws IOException {
        if (jsonParser.hasToken(JsonToken.VALUE_STRING)) {
            String text = jsonParser.getText();
            Path p;
            if (text.indexOf(':') < 0) { // no scheme; consider this a path
                p = Paths.get(text);
            } else if (hasWindowsDrive
                    && text.length() >= 2
                    && Character.isLetter(text.charAt(0))) {
                // With drive roots present, "C:\x" becomes a path, while "jar:file:/x" (second
                // character 'a') is parsed as a URI.
                char c = text.charAt(1);
                if (c == ':') {
                    // Yes; looks like Windows drive-letter path
                    p = Paths.get(text);
                } else { // no; assume URI
                    p = _fromUri(ctxt, text);
                }
            } else { // must be URI
                p = _fromUri(ctxt, text);
            }
            return p;
        }
        // The null return is reached only if handleUnexpectedToken does not throw.
        ctxt.handleUnexpectedToken(Path.class, jsonParser);
        return null;
    }

    private Path _fromUri(DeserializationContext ctxt, String uriStr) throws IOException {
        URI uri;
        try {
            uri = new URI(uriStr);
        } catch (URISyntaxException e) {
            ctxt.w(_valueClass, e);
            return null;
        }
        try {
            return Paths.get(uri);
        } catch (FileSystemNotFoundException e) {
            // No default file system for the scheme: look for an installed provider
            try {
                // Used when no file system exists yet for the scheme: the first provider found by
                // ServiceLoader whose scheme matches case-insensitively builds the path. With no
                // match, the original exception is reported and null is returned.
                String scheme = uri.getScheme();
                for (FileSystemProvider provider : ServiceLoader.load(FileSystemProvider.class)) {
                    if (provider.getScheme().equalsIgnoreCase(scheme)) {
                        return provider.getPath(uri);
                    }
                }
                ctxt.w(_valueClass, e);
                return null;
            } catch (Throwable t) {
                // Keeps the original FileSystemNotFoundException attached as suppressed, so both
                // errors appear in the report.
                t.addSuppressed(e);
                ctxt.w(_valueClass, t);
                return null;
            }
        } catch (Throwable t) {
            ctxt.w(_valueClass, t);
            return null;
        }
    }
}
