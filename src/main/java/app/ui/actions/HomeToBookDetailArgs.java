/*
 * Navigation directions from the home fragment to the book detail fragment. Two int arguments are
 * packed into the bundle under "position" and "whichfragment". equals and hashCode compare both
 * fields, so two instances with the same numbers are equal.
 */
package app.ui.actions;

import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;

import androidx.navigation.NavDirections;

public final class HomeToBookDetailArgs implements NavDirections {
    public final int position;
    public final int whichFragment;

    public HomeToBookDetailArgs(int position, int whichFragment) {
        this.position = position;
        this.whichFragment = whichFragment;
    }


    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key strings must match what the detail destination reads; the second key is
        // lowercase "whichfragment", the same key the other navigation code in this package uses.
        result.putInt("position", this.position);
        result.putInt("whichfragment", this.whichFragment);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_bookDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToBookDetailArgs that = (HomeToBookDetailArgs) object;
        if (this.position != that.position) {
            return false;
        }
        return this.whichFragment == that.whichFragment;
    }

    @Override
    public int hashCode() {
        // For example, position 3 and whichFragment 1 give 3*31+1 = 94. Overflow simply wraps,
        // which is harmless for a hash.
        return position * 31 + whichFragment;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToBookDetailFragment(position=" + position + ", whichfragment=" + whichFragment + ')';
    }
}
