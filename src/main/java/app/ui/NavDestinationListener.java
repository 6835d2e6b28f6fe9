/*
 * Reacts to each change of navigation destination in the main activity. On the four top-level
 * screens it can show the bottom navigation and ad container, loads a banner if ads are on and
 * none exists, and logs a Firebase screen name. Every other destination hides both views. The
 * document and favourite screens show the views only when their data qualifies, and otherwise
 * leave visibility as it was.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.FavouriteFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import config.AdConfig;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import android.os.Bundle;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        MainActivity mainActivity = this.activity;
        NativeAd ad = MainActivity.exitNativeAd;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "controller");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        switch (navDestination.getId()) {
            case R.id.documentFragment:
                // Both the full and the filtered book lists must be non-empty; if either is empty,
                // the views keep their previous visibility.
                if (!mainActivity.getBookViewModel().getBooks().isEmpty() && !mainActivity.getBookViewModel().getFilteredBooks().isEmpty()) {
                    mainActivity.getBinding().bottomNavigation.setVisibility(0);
                    mainActivity.getBinding().adContainer.setVisibility(0);
                }
                // A banner is requested only while no banner view exists, so moving between these
                // screens does not request a new banner each time.
                if (AdConfig.showAds && mainActivity.adView == null) {
                    mainActivity.loadBannerAd();
                }
                mainActivity.logFirebaseScreenName("files_page");
                return;
            case R.id.favouriteFragment:
                // Needs more than three favourites: with 4 the views are shown, and with 3 they
                // keep their previous visibility.
                if (FavouriteFragment.favourites.size() > 3) {
                    mainActivity.getBinding().bottomNavigation.setVisibility(0);
                    mainActivity.getBinding().adContainer.setVisibility(0);
                }
                if (AdConfig.showAds && mainActivity.adView == null) {
                    mainActivity.loadBannerAd();
                }
                mainActivity.logFirebaseScreenName("favorites_page");
                return;
            case R.id.homeFragment:
                mainActivity.getBinding().bottomNavigation.setVisibility(0);
                mainActivity.getBinding().adContainer.setVisibility(0);
                if (AdConfig.showAds && mainActivity.adView == null) {
                    mainActivity.loadBannerAd();
                }
                mainActivity.logFirebaseScreenName("library_page");
                return;
            case R.id.settingFragment:
                mainActivity.getBinding().bottomNavigation.setVisibility(0);
                mainActivity.getBinding().adContainer.setVisibility(0);
                if (AdConfig.showAds && mainActivity.adView == null) {
                    mainActivity.loadBannerAd();
                }
                mainActivity.logFirebaseScreenName("settings_page");
                return;
            default:
                // Any other destination hides both views and neither loads a banner nor logs a
                // screen name.
                mainActivity.getBinding().bottomNavigation.setVisibility(8);
                mainActivity.getBinding().adContainer.setVisibility(8);
                return;
        }
    }
}
