/*
 * An AdUnit that carries one non-null text string set at construction.
 */
package ads.view;

import androidx.annotation.NonNull;

public final class StringStat extends AdUnit {

    @NonNull
    public final String text;

    public StringStat(@NonNull String text) {
        super();
        this.text = text;
    }
}
