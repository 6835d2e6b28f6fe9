/*
 * Scans the purchases the store returns for the "remove_ads" product, and marks premium in three
 * places for each one in the PURCHASED state: the manager's premiumState live data, the static
 * BillingManager.hasRemovedAds flag and the stored preferences. A pending purchase, or a purchase
 * of another product, changes nothing.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.download.AppPreferences;

/**
 * Reads the purchases the store reports at start: a bought "remove_ads" turns premium on.
 */
public final class PurchasesListener implements PurchasesResponseListener {
    public final Object owner;
    public final Object argument;

    public PurchasesListener(BillingManager owner, Context argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        BillingManager manager = (BillingManager) owner;
        Context context = (Context) argument;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // Each matching purchase repeats the same writes, so two remove_ads purchases leave the
        // same state as one.
        for (Purchase purchase : (List<Purchase>) list) {
            if (purchase.getSkus().contains("remove_ads")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                manager.premiumState.postValue(Boolean.TRUE);
                BillingManager.hasRemovedAds = true;
                // Builds the preferences singleton from the given context when nothing has created
                // it yet, so premium is still stored if this listener runs first.
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(context);
                }
                AppPreferences prefs = AppPreferences.instance;
                if (prefs == null) {
                    continue;
                }
                prefs.setPremium();
            }
        }
    }
}
