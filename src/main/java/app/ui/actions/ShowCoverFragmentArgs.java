/*
 * Holds the single required cover string passed to a navigation destination, rebuilds it from the
 * destination's argument Bundle, and gives value equality on that string.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;

public final class ShowCoverFragmentArgs implements NavArgs {
    public final String cover;

    public ShowCoverFragmentArgs(String cover) {
        this.cover = cover;
    }

    /**
     * The key must be present and must map to a non-null string. A missing key and a null value
     * each raise IllegalArgumentException, with different messages.
     */
    public static final ShowCoverFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ShowCoverFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cover")) {
            String string = bundle.getString("cover");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"cover\" is marked as non-null but was passed a null value.");
            }
            return new ShowCoverFragmentArgs(string);
        }
        throw new IllegalArgumentException("Required argument \"cover\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final String toString() {
        return "ShowCoverFragmentArgs(cover=" + this.cover + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowCoverFragmentArgs)) {
            return false;
        }
        ShowCoverFragmentArgs showCoverFragmentArgs = (ShowCoverFragmentArgs) other;
        return Intrinsics.areEqual(this.cover, showCoverFragmentArgs.cover);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only cover; two instances with the same string,
        // such as "a.jpg", hash alike.
        return this.cover.hashCode();
    }
}
