/*
 * Holds an optional label and value, fixed at construction, and an item list that starts empty and
 * that callers fill in.
 */
package ads.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class UrlEntry {
    @Nullable
    public final String label;
    @NonNull
    public final ArrayList items;
    @Nullable
    public final String value;

    public UrlEntry(@Nullable String label, @Nullable String value) {
        this.label = label;
        this.value = value;
        items = new ArrayList<>();
    }
}
