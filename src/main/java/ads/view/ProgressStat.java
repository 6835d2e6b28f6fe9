/*
 * A Stat of type playheadReachedValue for a given point. value and previousValue start at -1F, and
 * toString prints previousValue as pvalue.
 */
package ads.view;

import androidx.annotation.NonNull;

public final class ProgressStat extends Stat {
    public float value = -1F;
    public float previousValue = -1F;

    public ProgressStat(@NonNull String point) {
        super("playheadReachedValue", point);
    }

    @Override
    public final String toString() {
        return "ProgressStat{" +
                "value=" + value +
                ", pvalue=" + previousValue +
                '}';
    }
}
