package app.download;

import aj.k_2;

import zi.l_2;

/**
 * The invoke result ignores its argument and is always "?".
 */
public final class DownloadPlaceholder extends k_2 implements l_2 {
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
