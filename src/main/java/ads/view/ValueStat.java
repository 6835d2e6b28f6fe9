/*
 * An abstract Stat that adds an int value set at construction.
 */
package ads.view;

import androidx.annotation.NonNull;

public abstract class ValueStat extends Stat {

    public final int value;

    public ValueStat(@NonNull String type, @NonNull String point, int value) {
        super(type, point);
        this.value = value;
    }
}
