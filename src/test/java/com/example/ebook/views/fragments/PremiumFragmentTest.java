/*
 * Drives the premium screen end to end under Robolectric, once with the billing client the program
 * builds itself and once with PaidStore placed in BillingManager.billingClient before launch. Each
 * test reaches the screen through openPremium, which follows the user's path from the settings
 * tab. The tests then check BillingManager's static flags, the "PREMIUM" preference read by
 * premiumKept, and what the settings tab shows afterwards. PaidStore answers each billing call
 * before returning, so one tap can connect, price, buy and acknowledge before the next assertion
 * runs.
 */
package com.example.ebook.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ads2.BillingManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import host.ProgramHost;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PremiumFragmentTest {
    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so each test begins from ProgramHost's reset state.
        ProgramHost.reset();
    }

    /** The premium screen, opened as the user does: the settings tab, then its premium card. */
    private static MainActivity openPremium(MainActivity activity) {
        ProgramHost.open(activity, R.id.settingFragment, null);
        tap(activity, R.id.premium_card);
        // Fails at once if the premium card did not navigate, so the later assertions never run
        // against the settings screen by mistake.
        assertEquals(R.id.premiumFragment, ProgramHost.destination(activity));
        return activity;
    }

    private static void tap(MainActivity activity, int id) {
        // Every tap clicks the view directly and then calls ProgramHost.run(700) before returning,
        // so work started by the click has that run to finish before the caller asserts.
        activity.findViewById(id).performClick();
        ProgramHost.run(700);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean premiumKept() {
        // Reads the flag straight from the "EbookSharedPrefDB" preferences with a false default,
        // so a key that was never written counts as not premium.
        return RuntimeEnvironment.getApplication().getSharedPreferences("EbookSharedPrefDB", Context.MODE_PRIVATE)
                .getBoolean("PREMIUM", false);
    }

    @Test
    public void unpaidBillingShowsThePlansWithoutPricesAndBuyingGrantsNothing() {
        ProgramHost.pastFirstRun();
        MainActivity activity = openPremium(ProgramHost.launch().get());
        PremiumFragment premium = (PremiumFragment) ProgramHost.fragment(activity);
        // Both plan cards are shown even though the default billing never answers, and tx4
        // starting with a space and a line break shows that its price part is left blank.
        assertTrue(activity.findViewById(R.id.monthly_card).isShown() && activity.findViewById(R.id.yearly_card).isShown());
        assertTrue(text(activity, R.id.tx4).startsWith(" \n"));
        // isYearly starts true and each card tap sets it, so the monthly tap and then the yearly
        // tap trace true, false, true.
        assertTrue(premium.isYearly);
        tap(activity, R.id.monthly_card);
        assertFalse(premium.isYearly);
        tap(activity, R.id.yearly_card);
        assertTrue(premium.isYearly);

        // With the default client, the tap and a further run of 1000 leave billing not ready, so
        // neither the static flag nor the kept preference turns on.
        tap(activity, R.id.get_premium);
        ProgramHost.run(1000);
        assertFalse(BillingManager.isBillingReady);
        assertFalse(BillingManager.hasRemovedAds);
        assertFalse(premiumKept());

        // skip is clicked without tap's run, so the destination check that follows shows the
        // return to settings is complete when the click returns.
        activity.findViewById(R.id.skip).performClick();
        assertEquals(R.id.settingFragment, ProgramHost.destination(activity));
        // An unpaid user gets a banner again, so adView is set once the settings tab shows.
        assertNotNull("the settings tab loads its banner again", activity.adView);
    }

    @Test
    public void paidBillingTurnsPremiumOnAndAdsStopLoading() throws Exception {
        ProgramHost.pastFirstRun();
        PaidStore store = new PaidStore();
        // PaidStore is put into the static field before launch, so it is in place for any billing
        // call made from launch on.
        BillingManager.billingClient = store;
        MainActivity activity = openPremium(ProgramHost.launch().get());
        // not connected yet: the first tap connects, and billing reports the prices
        tap(activity, R.id.get_premium);
        // After that one tap isBillingReady is true while hasRemovedAds stays false, so connecting
        // alone grants nothing.
        assertTrue(BillingManager.isBillingReady);
        assertFalse(BillingManager.hasRemovedAds);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ProgramHost.run(500);

        openPremium(activity);
        // tx4 carries the monthly price and tx7 the yearly one, matching the PRICES entries for
        // monthly_sub (€1.99) and yearly_sub (€9.99).
        assertTrue(text(activity, R.id.tx4).startsWith("€1.99"));
        assertTrue(text(activity, R.id.tx7).startsWith("€9.99"));
        tap(activity, R.id.monthly_card);
        tap(activity, R.id.get_premium);
        // bought is copied from the last sku queried, so this shows the program queried
        // monthly_sub after the monthly card was chosen and before it launched the flow.
        assertEquals("monthly_sub", store.bought);
        // launchBillingFlow builds the token "token-monthly_sub" from the bought id, and a single
        // list entry means the purchase was acknowledged exactly once.
        assertEquals(Collections.singletonList("token-monthly_sub"), store.acknowledged);
        assertTrue(BillingManager.hasRemovedAds);
        assertTrue(premiumKept());

        tap(activity, R.id.back_icon);
        assertEquals(R.id.settingFragment, ProgramHost.destination(activity));
        // With ads removed, the settings tab loads no banner, hides the ad container and hides its
        // own premium card.
        assertNull("no banner is loaded", activity.adView);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.premium_card).getVisibility());
    }

    /**
     * Billing as a store answers a user who pays, for the tests alone: it connects, reports a price for each product
     * asked for, and completes each purchase flow through the program's purchase listener.
     */
    private static final class PaidStore extends BillingClient {
        /**
         * Prices are keyed by product id. Map.of is immutable, and its get returns null for an id
         * that is not listed.
         */
        private static final Map<String, String> PRICES = Map.of("remove_ads", "€4.99", "monthly_sub", "€1.99",
                "quarterly_sub", "€4.99", "yearly_sub", "€9.99");
        /**
         * Purchase tokens, in the order that acknowledgePurchase receives them.
         */
        private final List<String> acknowledged = new ArrayList<>();
        /**
         * startConnection sets this and endConnection clears it, and both isReady and
         * getConnectionState read it.
         */
        private boolean connected;
        /**
         * The last sku passed to querySkuDetailsAsync. When one query asks for several ids it ends
         * on the last one, so monthly_sub followed by yearly_sub leaves yearly_sub.
         */
        private String queried;
        /**
         * The product that launchBillingFlow bought. The flow params are not read, so this is
         * whatever was queried last, or null before any query.
         */
        private String bought;

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            connected = true;
            // The listener is called before startConnection returns, so billing setup has finished
            // while the caller is still on its own stack.
            listener.onBillingSetupFinished(ok());
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            List<SkuDetails> details = new ArrayList<>();
            try {
                for (String sku : params.getSkusList()) {
                    queried = sku;
                    // Each SkuDetails is built from JSON with the sku, the requested type and its
                    // PRICES entry. Every product shares price_amount_micros 1_000_000 and
                    // currency EUR, so only the display price differs.
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                            .put("price", PRICES.get(sku)).put("price_amount_micros", 1_000_000L)
                            .put("price_currency_code", "EUR").toString()));
                }
            } catch (JSONException e) {
                // JSONObject.put throws the checked JSONException, so it is rethrown unchecked to
                // fail the test.
                throw new IllegalStateException(e);
            }
            // All details come back in one OK response after the loop, in the order the skus were
            // asked for.
            listener.onSkuDetailsResponse(ok(), details);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            bought = queried;
            try {
                Purchase purchase = new Purchase(new JSONObject().put("productId", bought).put("purchaseState", 0)
                        .put("purchaseToken", "token-" + bought).put("acknowledged", false).toString(), "signature");
                // The purchase goes to the program's own listener before launchBillingFlow returns
                // OK. It arrives as a single unacknowledged purchase whose token is "token-" plus
                // the product id.
                BillingManager.purchaseListener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return ok();
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            // Records the token and reports OK at once.
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(ok());
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
            // Reports no owned purchases, so no earlier purchase is ever found.
            listener.onQueryPurchasesResponse(ok(), new ArrayList<>());
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
            listener.onPurchaseHistoryResponse(ok(), new ArrayList<>());
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public int getConnectionState() {
            return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // These tests expect none of the remaining calls, and each one throws
            // UnsupportedOperationException so that any call fails the test at once instead of
            // passing unnoticed.
            throw new UnsupportedOperationException(feature);
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            throw new UnsupportedOperationException();
        }
    }
}
