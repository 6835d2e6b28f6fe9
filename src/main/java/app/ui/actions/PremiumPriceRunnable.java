/*
 * One polling step for the premium screen's prices. Each run copies three static BillingManager
 * values into shared Ref holders. Once the first value is non-empty, it hands the other two
 * holders to a MultiTaskRunnable on the UI thread and removes the fragment's countdownRunnable
 * from the handler. The UI runnable gets the same holders, so it reads the values written here.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.Activity;
import android.os.Handler;

import com.example.ebook.views.fragments.PremiumFragment;

import app.ads2.BillingManager;

public final class PremiumPriceRunnable implements Runnable {
    /**
     * Ref.ObjectRef boxes a mutable value, so one holder can be rewritten here and read by the UI
     * runnable.
     */
    public final Ref.ObjectRef amountLifetime;
    public final Ref.ObjectRef amountMonthly;
    public final Ref.ObjectRef amountYearly;
    public final PremiumFragment fragment;
    public final Handler handler;

    @Override
    public final void run() {
        Ref.ObjectRef lifetime = amountLifetime;
        Ref.ObjectRef monthly = amountMonthly;
        Ref.ObjectRef yearly = amountYearly;
        PremiumFragment premiumFragment = fragment;
        Handler handler = this.handler;
        int DEFAULT_VALUE = PremiumFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(lifetime, "$amountLifetime");
        Intrinsics.checkNotNullParameter(monthly, "$amountMonthly");
        Intrinsics.checkNotNullParameter(yearly, "$amountYearly");
        Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        // The holders are overwritten on every run, so each run replaces whatever the constructor
        // or an earlier run stored.
        lifetime.element = BillingManager.purchaseType;
        monthly.element = BillingManager.lastSku;
        yearly.element = BillingManager.currentSku;
        // Once prices are available, show them and stop polling
        if (((CharSequence) amountLifetime.element).length() > 0) {
            // Without an activity the UI update is skipped, but the callback is still removed.
            Activity activity = premiumFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new MultiTaskRunnable(premiumFragment, amountMonthly, amountYearly, 0));
            }
            PremiumPriceRunnable premiumPriceRunnable = premiumFragment.countdownRunnable;
            if (premiumPriceRunnable != null) {
                handler.removeCallbacks(premiumPriceRunnable);
            } else {
                // If the fragment has not stored its runnable yet, this throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("myRunnable");
                throw null;
            }
        }
    }

    public PremiumPriceRunnable(Ref.ObjectRef lifetime, Ref.ObjectRef monthly, Ref.ObjectRef yearly, PremiumFragment premiumFragment, Handler handler) {
        this.amountLifetime = lifetime;
        this.amountMonthly = monthly;
        this.amountYearly = yearly;
        this.fragment = premiumFragment;
        this.handler = handler;
    }

    /**
     * Takes the prices as they stand when the screen is built; each run refreshes them.
     */
    public PremiumPriceRunnable(String lifetime, String monthly, String yearly, PremiumFragment premiumFragment, Handler handler) {
        this(holder(lifetime), holder(monthly), holder(yearly), premiumFragment, handler);
    }

    /**
     * Each call creates a new holder, so the three prices never share one.
     */
    private static Ref.ObjectRef holder(String value) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = value;
        return ref;
    }
}
