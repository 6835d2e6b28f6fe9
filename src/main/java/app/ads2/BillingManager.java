/*
 * Sets up one Play Billing client per process and queries product details. The first manager
 * constructed builds the static client with a PurchaseUpdateListener bound to itself and starts
 * the connection, after which BillingSetupListener queries purchases and prices. Later managers
 * reuse that client and its listener.
 */
package app.ads2;

import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;


import java.util.ArrayList;

public final class BillingManager {
    /**
     * Shared by all instances and created once, by the first constructor call.
     */
    public static BillingClient billingClient;
    /**
     * Checked by InterstitialAdManager to skip interstitials.
     */
    public static boolean hasRemovedAds;
    /**
     * BillingSetupListener sets this true when setup finishes with response code 0 and false on
     * disconnect.
     */
    public static boolean isBillingReady;
    public static String lastSku = "";
    public static PurchaseUpdateListener purchaseListener;
    public static String purchaseType = "";
    public Activity activity;
    public final Context context;

    public MutableLiveData<Boolean> premiumState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> priceText = new MutableLiveData<>("");
    public static String currentSku = "";

    public BillingManager(Context context) {
        this.context = context;
        // A listener is bound only when no client exists yet, so purchase updates always go to the
        // listener built for the first manager.
        if (billingClient == null) {
            purchaseListener = new PurchaseUpdateListener(this);
            BillingClient.Builder enablePendingPurchases = BillingClient.newBuilder(context).setListener(purchaseListener).enablePendingPurchases();
            BillingClient billingClientBuild = enablePendingPurchases.build();
            billingClient = billingClientBuild;
            if (billingClientBuild != null) {
                billingClientBuild.startConnection(new BillingSetupListener(this, context));
            }
        }
    }

    /** Queries the details of one product; type 0 is an in-app product, anything else a subscription. */
    public final void querySkuPrice(int i, final String forSku) {
        BillingClient billingClient2;
        Log.i("TAG", "getSkuPrice: key called");
        final ArrayList<String> skuList = new ArrayList<>();
        skuList.add(forSku);
        SkuDetailsParams.Builder builderNewBuilder = SkuDetailsParams.newBuilder();
        if (i == 0) {
            builderNewBuilder.setSkusList(skuList).setType("inapp");
        } else {
            builderNewBuilder.setSkusList(skuList).setType("subs");
        }
        billingClient2 = billingClient;
        // With no client the query is skipped and SkuPriceListener is never called.
        if (billingClient2 != null) {
            billingClient2.querySkuDetailsAsync(builderNewBuilder.build(), new SkuPriceListener(forSku, this));
        }
    }
}
