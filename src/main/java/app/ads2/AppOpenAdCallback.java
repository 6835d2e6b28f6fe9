/*
 * Reacts to the full-screen events of an app open ad through the shared AppOpenAdManager. When the
 * ad shows, a black full-screen dialog opens on the manager's current activity and
 * AppOpenAdManager.isLoading is set. When the ad is dismissed, the dialog closes, the used ad is
 * dropped, a new one is requested and isLoading is cleared one second later. InterstitialAdManager
 * reads isLoading and the dismissal time in lastAdLoadCount to hold interstitials back around an
 * app open ad.
 */
package app.ads2;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.ads.AppOpenAdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    /**
     * Manager whose dialog, currentView and currentActivity fields this callback reads and
     * replaces.
     */
    public final AppOpenAdManager adManager;

    public AppOpenAdCallback(AppOpenAdManager appOpenAdManager) {
        this.adManager = appOpenAdManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Log.i("appopen_ad_log", "Ad Dismiss");
        // Closing can throw when the activity's window is already gone; the exception is swallowed
        // so the reset and reload below still run.
        try {
            Dialog dialog = this.adManager.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception unused) {
        }
        this.adManager.appOpenAd = null;
        // Dismissal time in milliseconds; the interstitial gates require more than 15 seconds
        // since this stamp.
        AppOpenAdManager.lastAdLoadCount = Calendar.getInstance().getTimeInMillis();
        this.adManager.loadAd();
        // DispatchRunnable kind 0 clears AppOpenAdManager.isLoading on the main thread 1000 ms
        // later, so interstitial preloading stays blocked for that second.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(0), 1000L);
    }

    /**
     * A failed show leaves all state as it is: no backdrop dialog was opened and isLoading was not
     * set.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        try {
            Log.i("MyAdTesting", "onAdShowedFullScreenContent: " + AppOpenAdManager.isShowing);
            // Marks an app open ad as on screen; while this is true, preloadInterstitial skips and
            // InterstitialLoadCallback only closes its loading dialog.
            AppOpenAdManager.isLoading = true;
            AppOpenAdManager appOpenAdManager = this.adManager;
            Activity activity = appOpenAdManager.currentActivity;
            appOpenAdManager.currentView = new View(activity);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // -1 is MATCH_PARENT for both sides.
            layoutParams.width = -1;
            layoutParams.height = -1;
            View view = this.adManager.currentView;
            ViewCompat.setElevation(view, 50.0f);
            View view2 = this.adManager.currentView;
            if (view2 != null) {
                view2.setElevation(50.0f);
            }
            View view3 = this.adManager.currentView;
            if (view3 != null) {
                view3.setLayoutParams(layoutParams);
            }
            View view4 = this.adManager.currentView;
            if (view4 != null) {
                // -16777216 is the ARGB int 0xFF000000, opaque black.
                view4.setBackgroundColor(-16777216);
            }
            View view5 = this.adManager.currentView;
            if (view5 != null) {
                view5.invalidate();
            }
            AppOpenAdManager appOpenAdManager2 = this.adManager;
            Activity activity2 = appOpenAdManager2.currentActivity;
            // Any exception from here on is swallowed by the outer catch, so the ad stays up
            // without the backdrop dialog.
            appOpenAdManager2.dialog = new Dialog(activity2);
            Dialog dialog = this.adManager.dialog;
            if (dialog != null) {
                dialog.setContentView(R.layout.black_layout);
            }
            Dialog dialog2 = this.adManager.dialog;
            if (dialog2 != null) {
                Window window = dialog2.getWindow();
                if (window != null) {
                    // Stretches the dialog window to match the screen in both directions so the
                    // black layout covers the activity behind the ad.
                    window.setLayout(-1, -1);
                }
            }
            Dialog dialog3 = this.adManager.dialog;
            if (dialog3 != null) {
                Window window2 = dialog3.getWindow();
                if (window2 != null) {
                    Activity activity3 = this.adManager.currentActivity;
                    window2.setBackgroundDrawable(ContextCompat.getDrawable(activity3, R.drawable.black_view));
                }
            }
            Dialog dialog4 = this.adManager.dialog;
            if (dialog4 != null) {
                dialog4.show();
            }
            Log.i("appopen_ad_log", "Ad impression");
        } catch (Exception unused) {
        }
    }
}
