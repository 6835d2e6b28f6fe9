/*
 * Typed arguments for the book detail screen, rebuilt from the Bundle that navigation delivers.
 * fromBundle requires both the "position" and "whichfragment" int keys, as written by
 * ActionDocumentToBookDetail and RecentFragmentListener, and builds an immutable pair from them.
 * equals, hashCode and toString treat the two ints as the whole value.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;

public final class BookDetailFragmentArgs implements NavArgs {

    public final int position;

    public final int whichFragment;

    public BookDetailFragmentArgs(int position, int whichFragment) {
        this.position = position;
        this.whichFragment = whichFragment;
    }

    public static final BookDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(BookDetailFragmentArgs.class.getClassLoader());
        // Both keys are required: a missing key throws IllegalArgumentException, where getInt
        // alone would quietly return 0.
        if (!bundle.containsKey("position")) {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        int position = bundle.getInt("position");
        if (!bundle.containsKey("whichfragment")) {
            throw new IllegalArgumentException("Required argument \"whichfragment\" is missing and does not have an android:defaultValue");
        }
        return new BookDetailFragmentArgs(position, bundle.getInt("whichfragment"));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BookDetailFragmentArgs(position=");
        builder.append(this.position);
        builder.append(", whichfragment=");
        return builder.append(this.whichFragment).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookDetailFragmentArgs)) {
            return false;
        }
        BookDetailFragmentArgs bookDetailFragmentArgs = (BookDetailFragmentArgs) obj;
        return this.position == bookDetailFragmentArgs.position && this.whichFragment == bookDetailFragmentArgs.whichFragment;
    }

    public final int hashCode() {
        // Uses the same formula as ActionDocumentToBookDetail: position 5 and whichFragment 3 give
        // 5*31+3 = 158.
        return (this.position * 31) + this.whichFragment;
    }
}
