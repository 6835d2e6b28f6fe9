/*
 * A one-argument Kotlin function that stores the NativeAd it receives in HomeFragment's static
 * nativeAd field. The onboarding fragment passes it as the ad callback of its inner native
 * preload.
 */
package com.example.ebook.views.fragments;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HomeNativeAdSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final HomeNativeAdSetter INSTANCE = new HomeNativeAdSetter();

    public HomeNativeAdSetter() {
        super(1);
    }

    @Override
    public final Unit invoke(Object ad) {
        // The cast throws ClassCastException for anything that isn't a NativeAd; a null argument
        // is stored as is.
        HomeFragment.nativeAd = (NativeAd) ad;
        return Unit.INSTANCE;
    }
}
