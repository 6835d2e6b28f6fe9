/*
 * Holds a type code and two captured values, and serves as a listener, a price callback and an
 * executable unit of work. invoke picks its action by type. The price callback reads the key and
 * the billing manager from the two fields, while execute reads the same fields as a handler and an
 * iterable. What the fields mean depends on which method the caller uses.
 */
package com.applovin.exoplayer2.a;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.ads2.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.exoplayer2.l.p_2;

import java.util.List;

import l7.k_2;

public final class w_2 implements p_2.a_2, SkuDetailsResponseListener, n7.b_2.a_2, i9.n_2.a_2 {
    /**
     * Only invoke reads this value. Type 0 forwards to a_2.v and type 3 calls I(). Every other
     * value, including 1 and 2, calls o() and then q().
     */
    public final int type;

    public final Object key;
    public final Object owner;

    @Override
    public final void invoke(Object obj) {
        switch (type) {
            case 0:
                a_2.v((b_2.a_2) key, (com.applovin.exoplayer2.m.o_2) owner, (b_2) obj);
                return;
            case 3:
                ((r7.b_2) obj).I();
                return;
            default:
                {
                    r7.b_2 listener = (r7.b_2) obj;
                    listener.o();
                    listener.q();
                    return;
                }
        }
    }

    @Override  // com.android.billingclient.api.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult result, List list) {
        String str = (String) this.key;
        BillingManager manager = (BillingManager) this.owner;
        Intrinsics.checkNotNullParameter(str, "$key");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // A null or empty list is ignored. Otherwise only the first SKU is read, and its micros
        // amount and formatted price are logged before any key is matched.
        if (list != null && !list.isEmpty()) {
            Log.i("TAG", "getSkuPrice: key " + str + " ... " + ((SkuDetails) list.get(0)).getPriceAmountMicros());
            Log.i("TAG", "getSkuPrice: key " + str + " ... " + ((SkuDetails) list.get(0)).getPrice());
            // Keys are matched in order. "remove_ads" also pushes the price to priceText,
            // "quarterly_sub" only checks the price for null, and an unknown key gets logged with
            // no other effect.
            if (Intrinsics.areEqual(str, "remove_ads")) {
                String price = ((SkuDetails) list.get(0)).getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "skuDetailsList[0].price");
                BillingManager.purchaseType = price;
                manager.priceText.h(((SkuDetails) list.get(0)).getPrice());
                return;
            }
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

    public w_2(int type, Object key, Object owner) {
        this.type = type;
        this.key = key;
        this.owner = owner;
    }

    /**
     * In this method key is cast to the handler and owner to the items that are passed to c.A.
     */
    @Override
    public final Object execute() {
        k_2 handler = (k_2) this.key;
        Iterable items = (Iterable) this.owner;
        handler.c.A(items);
        return null;
    }
}
