/*
 * Kotlin one-argument callback that casts its argument to NativeAd, stores it in
 * LanguageFragment's static cache and returns Unit; one shared instance is used.
 */
package com.example.ebook.views.fragments;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NativeAdSetter extends Lambda implements Function1 {
    public static final NativeAdSetter instance = new NativeAdSetter();

    @Override
    public final Object invoke(Object object) {
        LanguageFragment.nativeAd = (NativeAd) object;
        return Unit.INSTANCE;
    }

    public NativeAdSetter() {
        super(1);
    }
}
