/*
 * Holds one CbView in a public field, with a zero NO_VALUE constant.
 */
package ads.nativecontroller;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public final class NativeAdHolder {
    public static final int NO_VALUE = 0;

    public CbView ad;
}
