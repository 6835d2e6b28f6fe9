/*
 * Maps any MIME type to "?", so joining the MIME list in FileFetcher.fetchPdfAndEpub yields one
 * SQL bind placeholder per type, e.g. "?, ?".
 */
package app.download;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class MimeTypePlaceholder extends Lambda implements Function1 {
    public static final MimeTypePlaceholder INSTANCE = new MimeTypePlaceholder();

    public MimeTypePlaceholder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String mimeType = (String) obj;
        return "?";
    }
}
