package app.ads2;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

/**
 * Logs the purchase history of one product type (1 for subscriptions, 0 for in-app products).
 * A past purchase grants nothing: premium comes only from a current purchase.
 */
public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    public final BillingManager billingManager;
    public final int type;

    public PurchaseHistoryListener(BillingManager billingManager, int type) {
        this.billingManager = billingManager;
        this.type = type;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        int count = records == null ? 0 : records.size();
        Log.i("BillingTag", "purchase history (type " + type + "): " + billingResult.getResponseCode() + ", " + count + " records");
    }
}
