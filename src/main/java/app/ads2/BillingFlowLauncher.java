/*
 * Takes the result of a SKU details query and starts the purchase flow for the first entry on the
 * activity given at construction. It goes through the shared billing client that BillingManager
 * holds, and does nothing when the list is null or empty or when that client is still null.
 */
package app.ads2;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Launches the purchase flow for the first SKU of a details query, on the given activity.
 */
public final class BillingFlowLauncher implements SkuDetailsResponseListener {
    /**
     * Holds the activity as an Object; onSkuDetailsResponse casts it back to Activity before
     * launching the flow.
     */
    public final Object d;

    public BillingFlowLauncher(Activity activity) {
        this.d = activity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        Activity activity = (Activity) this.d;
        if (!(list != null) || list.size() <= 0) {
            return;
        }
        BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails((SkuDetails) list.get(0)).build();
        BillingClient billingClient = BillingManager.billingClient;
        BillingResult launchResult;
        Integer responseCode = (billingClient == null || (launchResult = billingClient.launchBillingFlow(activity, build)) == null) ? null : Integer.valueOf(launchResult.getResponseCode());
        if (responseCode != null) {
            responseCode.intValue();
        }
    }
}
