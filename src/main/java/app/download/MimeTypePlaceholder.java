package app.download;

import aj.k_2;

import zi.l_2;

public final class MimeTypePlaceholder extends k_2 implements l_2 {
    public static final MimeTypePlaceholder INSTANCE = new MimeTypePlaceholder();

    /**
     * The invoke result ignores its argument and is always "?".
     */
    public MimeTypePlaceholder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String mimeType = (String) obj;
        return "?";
    }
}
