/*
 * Tracks whether the user holds one of four subscriptions and fetches their prices through the
 * billing client library. The constructor first derives the static isPremium from four locally
 * stored plan flags. On first construction only, it builds one shared BillingClient whose update
 * listener sends each reported purchase to handlePurchase, and starts the connection. When setup
 * succeeds, it loads the four subscription prices into Constants and replays owned subscriptions
 * through getOldPurchases. subscribe looks up one product and opens the purchase screen; its
 * outcome arrives later at the shared update listener, not at subscribe.
 */
package com.norronex.reader.pdf.book.ebookreader.utils.in_app;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.folioreader.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingCore {

    /**
     * Static, so one client is shared by every instance for the life of the process; subscribe and
     * getOldPurchases use it directly.
     */
    public static BillingClient billingClient;
    public static PurchasesUpdatedListener purchaseUpdateListener;
    /**
     * Set true only when setup reports OK, and set back to false when the service disconnects.
     */
    public static Boolean isReady = false;
    private static PurchaseListener purchaseListener;

    /**
     * Product IDs sent to the billing service; the price query, handlePurchase and getOldPurchases
     * all compare against these same four strings.
     */
    public static String oneYearSubscription = "yearly_sub";
    public static String oneWeekSubscription = "weekly_sub";
    public static String oneMonthSubscription = "monthly_sub";
    public static String threeMonthSubscription = "quarterly_sub";

    /**
     * Computed from stored flags at construction, then raised to true whenever a purchased or
     * owned product matches one of the four IDs.
     */
    public static boolean isPremium = false;
    /**
     * Preference keys, one per plan, separate from the product IDs; for example a yearly_sub
     * purchase is stored under one_year.
     */
    private final String oneWeek = "one_week";
    private final String oneMonth = "one_month";
    private final String threeMonth = "three_month";
    private final String oneYear = "one_year";

    public InAppBillingCore(@NonNull Context context) {

        try {
            // Premium if any of the four stored flags is true. The false defaults mean a fresh
            // install starts non-premium. If a read throws, isPremium keeps its previous value.
            isPremium = (SharedPreferenceUtil.getInApp(context, oneWeek, false)
                    || SharedPreferenceUtil.getInApp(context, oneMonth, false)
                    || SharedPreferenceUtil.getInApp(context, threeMonth, false)
                    || SharedPreferenceUtil.getInApp(context, oneYear, false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Later instances reuse the existing client and listener, so purchase updates keep using
        // the Context given to the first constructor.
        if (billingClient == null) {
            purchaseUpdateListener = (billingResult, list) -> {
                // A non-OK result, such as a cancelled purchase, or a null list changes no flags
                // and notifies no one.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Purchase purchase : list) {
                        handlePurchase(context, purchase);
                    }
                }
            };

            // The library requires enablePendingPurchases before build. Pending purchases are
            // delivered with a state other than PURCHASED and are skipped in handlePurchase.
            billingClient = BillingClient.newBuilder(context).setListener(purchaseUpdateListener).enablePendingPurchases().build();
            // Connecting is asynchronous, so isReady stays false until onBillingSetupFinished
            // reports OK.
            setupConnection(context);
        }
    }

    private void setupConnection(Context context) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // On any other response, isReady stays false and neither the price query nor the
                // ownership restore runs.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isReady = true;

                    List<String> skuList = new ArrayList<>();
                    skuList.add(oneWeekSubscription);
                    skuList.add(oneMonthSubscription);
                    skuList.add(threeMonthSubscription);
                    skuList.add(oneYearSubscription);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    // The price reply arrives asynchronously, possibly after getOldPurchases below
                    // has already run.
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            if (skuDetailsList != null && skuDetailsList.size() != 0) {
                                try {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        // Each returned product copies its formatted price into
                                        // the matching Constants field. A product ID outside the
                                        // four is only logged.
                                        if (skuDetails.getSku().equals(oneWeekSubscription)) {
                                            Constants.priceOneWeek = skuDetails.getPrice();
                                        } else if (skuDetails.getSku().equals(oneMonthSubscription)) {
                                            Constants.priceOneMonth = skuDetails.getPrice();
                                        } else if (skuDetails.getSku().equals(threeMonthSubscription)) {
                                            Constants.priceThreeMonth = skuDetails.getPrice();
                                        } else if (skuDetails.getSku().equals(oneYearSubscription)) {
                                            Constants.priceOneYear = skuDetails.getPrice();
                                        }
                                        Log.i("InApp", "onSkuDetailsResponse: name :" + skuDetails.getSku());
                                        Log.i("InApp", "onSkuDetailsResponse: price :" + skuDetails.getPrice());
                                        Log.i("InApp", "onSkuDetailsResponse: price :" + skuDetails.getPriceCurrencyCode());


                                    }

                                    // Currency comes from the first entry only, so if the products
                                    // were priced in different currencies, only the first one is
                                    // kept.
                                    Constants.priceCurrencyCode = skuDetailsList.get(0).getPriceCurrencyCode();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });


                    // Called as soon as the price query is sent, without waiting for its reply.
                    getOldPurchases(context);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only clears the flag; this listener does not start a new connection.
                isReady = false;
            }
        });
    }

    /**
     * The listener is stored before the query so the later update callback can reach it through
     * handlePurchase.
     */
    public void subscribe(Activity activity, PurchaseListener listener, String productId) {
        setListener(listener);
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            // If the ID is unknown or the query fails, the list is null or empty, no purchase
            // screen opens and the listener is never called.
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                // Only one ID was requested, so the first details entry is the product to buy.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                billingClient.launchBillingFlow(activity, flowParams);
            }
        });
    }


    private void handlePurchase(Context context, @NonNull Purchase purchase) {
        // Nothing is done with the acknowledgement result.
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {

        };
        // Purchases in any other state, such as pending, are neither stored nor acknowledged here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Each branch maps a product ID to its key, for example monthly_sub to one_month, then
            // notifies the listener. An unrecognised ID sets no flag and sends no notification,
            // but is still acknowledged below.
            if (purchase.getSku().equals(oneYearSubscription)) {
                SharedPreferenceUtil.setInApp(context, oneYear, true);
                isPremium = true;
                if (purchaseListener != null) {
                    purchaseListener.purchased();
                }
                Log.i("BillingTag", "handlePurchase: premium");

            } else if (purchase.getSku().equals(oneWeekSubscription)) {
                SharedPreferenceUtil.setInApp(context, oneWeek, true);
                isPremium = true;
                if (purchaseListener != null) {
                    purchaseListener.purchased();
                }
            } else if (purchase.getSku().equals(oneMonthSubscription)) {
                SharedPreferenceUtil.setInApp(context, oneMonth, true);
                isPremium = true;
                if (purchaseListener != null) {
                    purchaseListener.purchased();
                }
            } else if (purchase.getSku().equals(threeMonthSubscription)) {
                SharedPreferenceUtil.setInApp(context, threeMonth, true);
                isPremium = true;
                if (purchaseListener != null) {
                    purchaseListener.purchased();
                }
            }


            // The billing library refunds purchases that are not acknowledged, so each new
            // purchase is acknowledged once; already acknowledged ones, such as repeat deliveries,
            // are skipped.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    // Restores premium state from subscriptions the user already owns
    private void getOldPurchases(Context context) {
        // Reads owned subscriptions synchronously. Unlike handlePurchase, it does not check
        // purchase state, acknowledge, or notify purchaseListener.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        List<Purchase> listOfPurchases = purchasesResult.getPurchasesList();
        if (listOfPurchases != null) {
            for (Purchase purchase : listOfPurchases) {
                if (purchase.getSku().equals(oneYearSubscription)) {
                    SharedPreferenceUtil.setInApp(context, oneYear, true);
                    isPremium = true;
                } else if (purchase.getSku().equals(oneWeekSubscription)) {
                    SharedPreferenceUtil.setInApp(context, oneWeek, true);
                    isPremium = true;
                } else if (purchase.getSku().equals(oneMonthSubscription)) {
                    SharedPreferenceUtil.setInApp(context, oneMonth, true);
                    isPremium = true;
                } else if (purchase.getSku().equals(threeMonthSubscription)) {
                    SharedPreferenceUtil.setInApp(context, threeMonth, true);
                    isPremium = true;
                }
            }
        }
    }

    /**
     * The listener is static, so the latest call replaces the previous one for every instance.
     */
    public void setListener(PurchaseListener listener) {
        purchaseListener = listener;
    }


    /**
     * Called once for each PURCHASED purchase whose product ID matches one of the four
     * subscriptions.
     */
    public interface PurchaseListener {
        void purchased();
    }

}
