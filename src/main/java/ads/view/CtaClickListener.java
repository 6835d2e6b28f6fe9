/*
 * Handles taps on the call-to-action button through promoAd's fields. It acts only when p and its
 * companion exist, and then either passes the current activity to m or opens the companion's URL.
 */
package ads.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Слушатель нажатий на кнопку
 */
public final class CtaClickListener implements View.OnClickListener {

    @NonNull
    public final com.my.target.m0_2 promoAd;

    public CtaClickListener(@NonNull com.my.target.m0_2 promoAd) {
        super();
        this.promoAd = promoAd;
    }

    @Override
    public final void onClick(final View view) {
        if (promoAd.p != null && promoAd.p.companion != null) {
            final com.my.target.e_2 companion = promoAd.p.companion;
            com.my.target.n_2 dialog = promoAd.m;
            // Nothing happens when m exists and its d() returns true.
            if (dialog == null || !dialog.d()) {
                Activity activity = promoAd.f.get();
                if (dialog != null && activity != null) {
                    dialog.b(activity);
                } else {
                    // LinkHandler.open with companion.b is the fallback whenever m or the activity
                    // is missing.
                    String endCardClickUrl = companion.b;
                    LinkHandler.open(promoAd.g, endCardClickUrl, null, null, null);
                }
            }
        }
    }
}
