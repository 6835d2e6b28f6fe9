/*
 * Maps any MIME type to "?", so joining the download query's MIME list in
 * FileFetcher.fetchDownloadPdfAndEpub yields one SQL bind placeholder per type, e.g. "?, ?".
 */
package app.download;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class DownloadPlaceholder extends Lambda implements Function1 {
    public static final DownloadPlaceholder INSTANCE = new DownloadPlaceholder();

    public DownloadPlaceholder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String mimeType = (String) obj;
        return "?";
    }
}
