/*
 * Holds two navigation arguments, isGrid and whichfragment. fromBundle reads both from a Bundle
 * and requires each one. equals, hashCode and toString are all based on the two values.
 */
package app.ui.actions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class SearchFileFragmentArgs implements NavArgs {
    public final boolean isGrid;
    public final int whichfragment;

    public SearchFileFragmentArgs(boolean isGrid, int whichfragment) {
        this.isGrid = isGrid;
        this.whichfragment = whichfragment;
    }

    public static final SearchFileFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SearchFileFragmentArgs.class.getClassLoader());
        // Both keys are required with no default. A bundle missing isGrid fails with that key's
        // message first, even if whichfragment is also missing.
        if (!bundle.containsKey("isGrid")) {
            throw new IllegalArgumentException("Required argument \"isGrid\" is missing and does not have an android:defaultValue");
        } else if (bundle.containsKey("whichfragment")) {
            return new SearchFileFragmentArgs(bundle.getBoolean("isGrid"), bundle.getInt("whichfragment"));
        } else {
            throw new IllegalArgumentException("Required argument \"whichfragment\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchFileFragmentArgs)) {
            return false;
        }
        SearchFileFragmentArgs searchFileFragmentArgs = (SearchFileFragmentArgs) obj;
        // Two instances with the same flag and number are equal, matching the hashCode below.
        return this.isGrid == searchFileFragmentArgs.isGrid && this.whichfragment == searchFileFragmentArgs.whichfragment;
    }

    @Override
    public int hashCode() {
        boolean grid = this.isGrid;
        int i = 1;
        // i ends as 1 for true and 0 for false. For example, isGrid=true with whichfragment=3
        // gives 1*31+3=34, and isGrid=false with 3 gives 3.
        if (!grid) {
            i = grid ? 1 : 0;
        }
        return (i * 31) + this.whichfragment;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SearchFileFragmentArgs(isGrid=");
        builder.append(this.isGrid);
        builder.append(", whichfragment=");
        return builder.append(this.whichfragment).append(')').toString();
    }
}
