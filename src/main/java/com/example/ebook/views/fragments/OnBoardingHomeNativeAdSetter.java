/*
 * One-argument callback that casts its argument to NativeAd and stores it in the static
 * HomeFragment.nativeAd, the slot that OnBoardingFragment checks before prefetching the home ad.
 */
package com.example.ebook.views.fragments;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OnBoardingHomeNativeAdSetter extends Lambda<Object> implements Function1<Object, Object> {
    public static final OnBoardingHomeNativeAdSetter INSTANCE;

    public OnBoardingHomeNativeAdSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object ad) {
        // An argument that is not a NativeAd throws ClassCastException; null is stored as is and
        // leaves the slot empty.
        HomeFragment.nativeAd = (NativeAd) ad;
        return Unit.INSTANCE;
    }

    static {
        OnBoardingHomeNativeAdSetter instance = new OnBoardingHomeNativeAdSetter();
        INSTANCE = instance;
    }
}
