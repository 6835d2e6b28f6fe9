// Stand-in for Google Mobile Ads: the activity full-screen ads show in (never started here).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
