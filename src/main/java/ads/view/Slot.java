/*
 * Pairs an optional p0_2 delegate with a required Context, both fixed at construction, plus an
 * enabled flag that starts as true.
 */
package ads.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Slot {
    @Nullable
    public final com.my.target.p0_2 delegate;
    public boolean enabled = true;
    @NonNull
    public final Context context;

    public Slot(@Nullable com.my.target.p0_2 delegate, @NonNull Context context) {
        this.delegate = delegate;
        this.context = context;
    }
}
