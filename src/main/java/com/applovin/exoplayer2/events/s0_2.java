/*
 * Pairs a selector with one untyped target and serves several callbacks: adding picked screenshots
 * to a feedback screen, saving reading progress, launching a purchase for the first product
 * returned, and dispatching events. Each method casts the target to the type its callback expects,
 * and only invoke reads the selector, so an instance suits only the callback it was made for.
 */
package com.applovin.exoplayer2.events;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import a6.f_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.exoplayer2.l.p_2;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;
import com.example.ebook.views.fragments.PdfReader;

import app.ads2.BillingManager;
import app.viewmodel.BookViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import q7.c1_2;
import q7.e1_2;

public final class s0_2 implements p_2.a_2, SkuDetailsResponseListener, ActivityResultCallback, f_2, i9.n_2.a_2 {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;

    public s0_2(Object target, int selector) {
        this.c = selector;
        this.d = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        FeedBackScreenShotFragment fragment = (FeedBackScreenShotFragment) this.d;
        ActivityResult result = (ActivityResult) obj;
        // -1 is the platform's RESULT_OK; cancelled or failed picks change nothing.
        if (result.c == -1) {
            try {
                Intent intent = result.d;
                Uri uri = null;
                // A multi-select result arrives as clip data and a single pick as the intent's
                // data URI; the clip path returns early so the single path does not also run.
                if ((intent != null ? intent.getClipData() : null) != null) {
                    ClipData clipData = intent.getClipData();
                    int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        // at most five screenshots can be attached
                        if (fragment.selectedImages.size() >= 5) {
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.only_5_images_allowed), 0).show();
                            // Breaking out still refreshes the list, so images added before the
                            // limit show up; with 3 already chosen and 4 picked, 2 are added and
                            // the toast appears.
                            break;
                        }
                        ClipData clipData2 = intent.getClipData();
                        ClipData.Item itemAt = clipData2 != null ? clipData2.getItemAt(i) : null;
                        if (itemAt != null) {
                            Uri itemUri = itemAt.getUri();
                            if (itemUri != null) {
                                fragment.selectedImages.add(itemUri);
                            }
                        }
                    }
                    fragment.refreshImageList();
                    return;
                }
                if (intent != null) {
                    uri = intent.getData();
                }
                // The single-pick path drops the image silently at the limit, without a toast.
                if (uri != null && fragment.selectedImages.size() < 5) {
                    fragment.selectedImages.add(uri);
                    fragment.refreshImageList();
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void b(int page, int pageCount) {
        PdfReader reader = (PdfReader) this.d;
        BookViewModel viewModel = reader.getViewModel();
        // The zero-based page from the reader is stored one-based, so page 4 is saved as 5.
        int pageNumber = page + 1;
        String time = String.valueOf(System.currentTimeMillis());
        BookInfo bookInfo = reader.args;
        if (bookInfo != null) {
            viewModel.updateReadNow(pageNumber, pageCount, time, bookInfo.getPath());
            reader.currentPage = page;
            return;
        }
        // Thrown when args was never assigned; the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("args");
        throw null;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        Activity activity = (Activity) this.d;
        // A null or empty product list means nothing to buy, so no flow starts.
        if (!(list != null) || list.size() <= 0) {
            return;
        }
        // Only the first product in the list is used for the purchase flow.
        BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails((SkuDetails) list.get(0)).build();
        BillingClient billingClient = BillingManager.billingClient;
        BillingResult launchResult;
        // A missing client or a missing launch result yields null here instead of a code.
        Integer responseCode = (billingClient == null || (launchResult = billingClient.launchBillingFlow(activity, build)) == null) ? null : Integer.valueOf(launchResult.getResponseCode());
        if (responseCode != null) {
            responseCode.intValue();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Selectors 0 and 4 use the target; case 4 calls p and then O with the player's g field,
        // in that order, while other selectors call O on the argument as a different listener
        // type.
        switch (this.c) {
            case 0:
                a_2.h((b_2.a_2) this.d, (b_2) obj);
                return;
            case 4:
                c1_2 player = (c1_2) this.d;
                e1_2.b_2 listener = (e1_2.b_2) obj;
                listener.p();
                listener.O(player.g);
                return;
            default:
                ((r7.b_2) obj).O();
                return;
        }
    }
}
