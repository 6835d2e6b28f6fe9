/*
 * Immutable navigation arguments for a search screen: a grid flag and an int read from the bundle
 * key "whichfragment". fromBundle parses them, and equals, hashCode and toString are all based on
 * the values of both fields.
 */
package app.ui.actions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SearchOnlineFragmentArgs implements NavArgs {
    public final boolean isGrid;
    public final int whichFragment;

    public SearchOnlineFragmentArgs(boolean isGrid, int whichFragment) {
        this.isGrid = isGrid;
        this.whichFragment = whichFragment;
    }

    public static final SearchOnlineFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before any read lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(SearchOnlineFragmentArgs.class.getClassLoader());
        // Both keys are mandatory: a missing key throws IllegalArgumentException instead of
        // falling back to false or 0.
        if (!bundle.containsKey("isGrid")) {
            throw new IllegalArgumentException("Required argument \"isGrid\" is missing and does not have an android:defaultValue");
        }
        boolean isGrid = bundle.getBoolean("isGrid");
        if (!bundle.containsKey("whichfragment")) {
            throw new IllegalArgumentException("Required argument \"whichfragment\" is missing and does not have an android:defaultValue");
        }
        return new SearchOnlineFragmentArgs(isGrid, bundle.getInt("whichfragment"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchOnlineFragmentArgs)) {
            return false;
        }
        SearchOnlineFragmentArgs searchOnlineFragmentArgs = (SearchOnlineFragmentArgs) obj;
        return this.isGrid == searchOnlineFragmentArgs.isGrid && this.whichFragment == searchOnlineFragmentArgs.whichFragment;
    }

    @Override
    public final int hashCode() {
        int grid = this.isGrid ? 1 : 0;
        // true contributes 31 and false contributes 0, so isGrid=true with whichFragment 2 hashes
        // to 33, consistent with equals over both fields.
        return ((grid != 0 ? 1 : grid) * 31) + this.whichFragment;
    }

    @Override
    public final String toString() {
        // Example output: SearchOnlineFragmentArgs(isGrid=true, whichfragment=2).
        StringBuilder builder = new StringBuilder("SearchOnlineFragmentArgs(isGrid=");
        builder.append(this.isGrid);
        builder.append(", whichfragment=");
        return builder.append(this.whichFragment).append(')').toString();
    }
}
