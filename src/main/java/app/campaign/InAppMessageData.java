/*
 * Holds one in-app message entry read from a JSON object: a screen region, a text value, a dismiss
 * flag, a url, a redirect url, ad content and an optional action event. READER walks the object's
 * fields in whatever order they arrive and builds one instance from what it found. Every field is
 * final except redirectUrl and adContent, which callers can still change after parsing.
 */
package app.campaign;

import android.graphics.Rect;

import java.util.Arrays;

public final class InAppMessageData {
    /**
     * One shared reader instance; it keeps no state between calls, since all values live in locals
     * of a().
     */
    public static final t0_2<InAppMessageData> READER = new InAppMessageReader();
    public final ActionEvent extra;
    public final boolean dismiss;
    public final Rect region;
    public final String url;
    public String redirectUrl;
    public String adContent;
    public final String value;

    public InAppMessageData(Rect region, String value, boolean dismiss, String url, String redirectUrl, String adContent, ActionEvent extra) {
        this.region = region;
        this.value = value;
        this.dismiss = dismiss;
        this.url = url;
        this.redirectUrl = redirectUrl;
        this.adContent = adContent;
        this.extra = extra;
    }

    private static final class InAppMessageReader extends t0_2<InAppMessageData> {
        InAppMessageReader() {
        }

        @Override
        public InAppMessageData a(JsonReader2 reader) {
            Rect region = null;
            String value = null;
            boolean dismiss = false;
            // Defaults for absent keys: url becomes the empty string rather than null, dismiss
            // becomes false, and every other field stays null.
            String url = "";
            String redirectUrl = null;
            String adContent = null;
            ActionEvent extra = null;
            reader.q(3);
            // Keys may come in any order; a repeated key overwrites the earlier value, so the last
            // occurrence wins.
            while (reader.x()) {
                String field = reader.e0();
                if ("region".equals(field)) {
                    region = (Rect) RectAdapter.INSTANCE.a(reader);
                } else if ("value".equals(field)) {
                    value = reader.i0();
                } else if ("dismiss".equals(field)) {
                    dismiss = reader.S();
                } else if ("url".equals(field)) {
                    url = reader.i0();
                } else if ("redirect_url".equals(field)) {
                    redirectUrl = reader.h();
                } else if ("ad_content".equals(field)) {
                    adContent = reader.h();
                } else if (Arrays.binarySearch(ActionEvent.ACTION_TYPES, field) >= 0) {
                    extra = ActionEvent.parseAction(field, reader);
                } else {
                    // Any other key is handed to reader.m(), so unknown names do not stop the
                    // loop.
                    reader.m();
                }
            }
            reader.q(4);
            return new InAppMessageData(region, value, dismiss, url, redirectUrl, adContent, extra);
        }
    }
}
