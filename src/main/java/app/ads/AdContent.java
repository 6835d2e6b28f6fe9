/*
 * Holds one ad payload tagged by a kind code. Kind 2 carries an HTML string with a read-only
 * metadata map, and kind 0 carries an ErrorCodes value in metadata with no content.
 */
package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import model.ErrorCodes;

public final class AdContent {
    public final int kind;
    public final Object content;
    public Object metadata;

    public AdContent(int kind, Object content, Object metadata) {
        this.kind = kind;
        this.content = content;
        this.metadata = metadata;
    }

    /**
     * Only kind 2 gets a custom text, built from the content string and the metadata map. Every
     * other kind, errors included, falls back to the default Object text.
     */
    public final String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder builder = android.support.v4.media.c_2.j("AdContent{content='");
                androidx.activity.n_2.k(builder, (String) this.content, '\'', ", metadata=");
                builder.append((Map) this.metadata);
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The map is wrapped in an unmodifiable view, not copied, so later changes to the passed
     * HashMap still show through. A null map stays null.
     */
    public AdContent(String html, HashMap hashMap) {
        this(2, html, null);
        this.metadata = hashMap != null ? Collections.unmodifiableMap(hashMap) : null;
    }

    public static AdContent forError(ErrorCodes errorCodes) {
        return new AdContent(0, null, errorCodes);
    }
}
