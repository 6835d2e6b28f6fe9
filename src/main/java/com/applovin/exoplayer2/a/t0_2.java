/*
 * Bundles two captured values, an owner and an argument, into one object that can serve as any of
 * several callback types. Each interface method casts the two fields to the types it expects and
 * forwards to them, so only the method the receiving API actually calls is meaningful for a given
 * instance. The callbacks dismiss a dialog, apply a purchase query result, record a remote-config
 * fetch outcome, run a storage request, notify a listener and handle activity creation.
 */
package com.applovin.exoplayer2.a;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import app.ads2.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.my.target.f0_2;
import com.my.target.i0_2;
import com.my.target.y2_2;

import java.util.Date;
import java.util.List;

import l7.k_2;

import app.download.AppPreferences;

public final class t0_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, PurchasesResponseListener, n7.b_2.a_2,
        Continuation, y2_2.a_2 {
    /**
     * Each method casts these fields to its own types. The constructor stores both values without
     * checks, so a type mismatch surfaces as a ClassCastException only when a callback runs.
     */
    public final Object owner;
    public final Object argument;

    public t0_2(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void d() {
        f0_2 owner = (f0_2) this.owner;
        i0_2 dialog = (i0_2) this.argument;
        owner.getClass();
        // The isShowing guard lets this callback run after the dialog has already closed without
        // calling dismiss on it again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        BillingManager manager = (BillingManager) owner;
        Context context = (Context) argument;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // Every purchase is scanned with no early exit, so several matching entries each repeat
        // the same premium updates. An empty list changes nothing.
        for (Purchase purchase : (List<Purchase>) list) {
            if (purchase.getSkus().contains("remove_ads")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                manager.premiumState.h(Boolean.TRUE);
                BillingManager.hasRemovedAds = true;
                // The shared preferences instance is created on the first match and reused for
                // later purchases.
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

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) owner;
        Date date = (Date) argument;
        int[] retryCodes = com.google.firebase.remoteconfig.internal.a_2.k;
        handler.getClass();
        // A successful task stores status -1 with the fetch date in milliseconds. A failed task
        // stores 2 for an ld.e_2 exception and 1 for any other exception. A failed task with no
        // exception leaves the stored status unchanged. Each write holds storage.b, so it cannot
        // interleave with other writers that use that lock.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 storage = handler.h;
            synchronized (storage.b) {
                storage.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof ld.e_2) {
                    com.google.firebase.remoteconfig.internal.b_2 storage = handler.h;
                    synchronized (storage.b) {
                        storage.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 storage = handler.h;
                    synchronized (storage.b) {
                        storage.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned unchanged, so chained continuations see the same outcome.
        return task;
    }

    @Override
    public final Object execute() {
        k_2 handler = (k_2) this.owner;
        f7.s request = (f7.s) this.argument;
        return handler.c.N(request);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.o((b_2.a_2) owner, (Exception) argument, (b_2) listener);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) owner,
                (com.applovin.impl.sdk.o_2) argument, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
