/*
 * Runs when a billing flow finishes: each PURCHASED entry sets premium in three places other code
 * reads, the static BillingManager.hasRemovedAds, the manager's premiumState LiveData and the
 * stored AppPreferences. Acknowledgement goes through the shared static billing client
 * asynchronously and only logs its result, so premium is granted before the store confirms it.
 */
package app.ads2;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import app.download.AppPreferences;

/**
 * Receives the purchases a billing flow ends with. A purchased product is acknowledged, as the
 * store requires, and turns premium on; pending or failed purchases change nothing.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final BillingManager billingManager;

    public PurchaseUpdateListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.i("BillingTag", "onPurchasesUpdated: " + billingResult.getResponseCode());
        // Checked first so a null list is never iterated; on a non-OK code the list is ignored
        // even if it is present.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            BillingClient client = BillingManager.billingClient;
            // Skipping already acknowledged purchases keeps repeat callbacks from acknowledging
            // twice; a null client skips only this step, not the grant below.
            if (!purchase.isAcknowledged() && client != null) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                client.acknowledgePurchase(params, result -> Log.i("BillingTag", "acknowledged: " + result.getResponseCode()));
            }
            // Any product reaching PURCHASED grants premium, whatever its SKU.
            BillingManager.hasRemovedAds = true;
            billingManager.premiumState.postValue(Boolean.TRUE);
            AppPreferences.Holder.getInstance(billingManager.context).setPremium();
        }
    }
}
