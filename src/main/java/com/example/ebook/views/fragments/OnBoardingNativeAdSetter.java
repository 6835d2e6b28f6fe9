/*
 * Shared callback that casts its argument to NativeAd and keeps it in OnBoardingFragment.nativeAd,
 * where a later onCreate finds it and reuses it without making a new request.
 */
package com.example.ebook.views.fragments;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OnBoardingNativeAdSetter extends Lambda implements Function1 {
    public static final OnBoardingNativeAdSetter INSTANCE;

    public OnBoardingNativeAdSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object ad) {
        // A null argument passes the cast and clears the cache.
        OnBoardingFragment.nativeAd = (NativeAd) ad;
        return Unit.INSTANCE;
    }

    static {
        OnBoardingNativeAdSetter instance = new OnBoardingNativeAdSetter();
        INSTANCE = instance;
    }
}
