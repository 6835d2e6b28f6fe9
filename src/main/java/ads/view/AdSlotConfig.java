/*
 * Holds a slot's item list and its refresh interval, sixty seconds by default.
 */
package ads.view;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class AdSlotConfig {

    @NonNull
    public final ArrayList<AdSlotItem> items = new ArrayList<>();

    public int refreshIntervalSeconds = 60;
}
