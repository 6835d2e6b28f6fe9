/*
 * Navigation arguments that hold one required int, read from the fragment key of a Bundle, with
 * equality and hash based on that int.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;

public final class PremiumFragmentArgs implements NavArgs {
    public final int fragmentId;

    public static final PremiumFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before anything is read from the bundle.
        bundle.setClassLoader(PremiumFragmentArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException; any int under the key, including 0, is
        // accepted.
        if (!bundle.containsKey("fragment")) {
            throw new IllegalArgumentException("Required argument \"fragment\" is missing and does not have an android:defaultValue");
        } else {
            int fragment = bundle.getInt("fragment");
            return new PremiumFragmentArgs(fragment);
        }
    }

    public final String toString() {
        return "PremiumFragmentArgs(fragment=" + this.fragmentId + ")";
    }

    public PremiumFragmentArgs(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public final int hashCode() {
        // The id itself is the hash, so args built with 7 hash to 7 and equal any other args built
        // with 7.
        return this.fragmentId;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PremiumFragmentArgs) {
                PremiumFragmentArgs args = (PremiumFragmentArgs) other;
                if (this.fragmentId == args.fragmentId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
