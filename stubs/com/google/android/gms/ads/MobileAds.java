// Stand-in for Google Mobile Ads (no served version holds the classes the app imports): nothing to
// start, as no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
