/*
 * Receives the details of one SKU query and keeps the formatted price of its first entry where the
 * premium screen reads it. The key the query was made for chooses where the price goes. Both
 * prices are logged first; a null or empty list changes nothing, and a key other than the four
 * known SKUs is only logged.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Stores the price of one queried SKU where the premium screen reads it.
 */
public final class SkuPriceListener implements SkuDetailsResponseListener {
    public final Object key;
    public final Object owner;

    public SkuPriceListener(String key, BillingManager owner) {
        this.key = key;
        this.owner = owner;
    }

    @Override  // com.android.billingclient.api.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult result, List list) {
        String str = (String) this.key;
        BillingManager manager = (BillingManager) this.owner;
        Intrinsics.checkNotNullParameter(str, "$key");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        if (list != null && !list.isEmpty()) {
            // getPriceAmountMicros is the price times one million, so a price of 4.99 logs
            // 4990000; the next line logs the formatted string.
            Log.i("TAG", "getSkuPrice: key " + str + " ... " + ((SkuDetails) list.get(0)).getPriceAmountMicros());
            Log.i("TAG", "getSkuPrice: key " + str + " ... " + ((SkuDetails) list.get(0)).getPrice());
            // remove_ads is the only key whose price is also posted to priceText, so it is the
            // only one that reaches observers; the other keys only set a static field.
            if (Intrinsics.areEqual(str, "remove_ads")) {
                String price = ((SkuDetails) list.get(0)).getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "skuDetailsList[0].price");
                BillingManager.purchaseType = price;
                manager.priceText.postValue(((SkuDetails) list.get(0)).getPrice());
                return;
            }
            // The monthly price goes to BillingManager.lastSku and the yearly one to currentSku;
            // code that reads these fields sees a price only after the matching response has
            // arrived.
            if (Intrinsics.areEqual(str, "monthly_sub")) {
                String price = ((SkuDetails) list.get(0)).getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "skuDetailsList[0].price");
                BillingManager.lastSku = price;
                return;
            }
            if (Intrinsics.areEqual(str, "quarterly_sub")) {
                Intrinsics.checkNotNullExpressionValue(((SkuDetails) list.get(0)).getPrice(), "skuDetailsList[0].price");
                return;
            }
            if (Intrinsics.areEqual(str, "yearly_sub")) {
                String price = ((SkuDetails) list.get(0)).getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "skuDetailsList[0].price");
                BillingManager.currentSku = price;
            }
        }
    }
}
