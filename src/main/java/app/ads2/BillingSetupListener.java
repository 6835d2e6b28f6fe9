/*
 * Receives the billing connection result. On a successful setup it marks billing ready, starts the
 * subscription purchase history and in-app purchase queries, and requests prices for four
 * products. A disconnect only clears the ready flag.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;


public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager billingManager;
    public final Context context;

    public BillingSetupListener(BillingManager billingManager, Context context) {
        this.billingManager = billingManager;
        this.context = context;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        Log.i("BillingTag", "onBillingServiceDisconnected: Setup Connection Failed");
        BillingManager.isBillingReady = false;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK; any other code changes nothing here, so
        // isBillingReady keeps its old value.
        if (billingResult.getResponseCode() == 0) {
            BillingManager.isBillingReady = true;
            Log.i("BillingTag", "onBillingServiceDisconnected: Setup Connection");
            BillingManager billingManager = this.billingManager;
            Context context = this.context;
            BillingClient client = BillingManager.billingClient;
            if (client != null) {
                // Both queries run asynchronously; their results arrive in PurchaseHistoryListener
                // and PurchasesListener in no fixed order relative to the price queries.
                client.queryPurchaseHistoryAsync("subs", new PurchaseHistoryListener(billingManager, 1));
            }
            BillingClient client2 = BillingManager.billingClient;
            if (client2 != null) {
                client2.queryPurchasesAsync("inapp", new PurchasesListener(billingManager, context));
            }
            // One in-app product and three subscriptions, matching the type codes querySkuPrice
            // expects.
            billingManager.querySkuPrice(0, "remove_ads");
            billingManager.querySkuPrice(1, "monthly_sub");
            billingManager.querySkuPrice(1, "quarterly_sub");
            billingManager.querySkuPrice(1, "yearly_sub");
        }
    }
}
