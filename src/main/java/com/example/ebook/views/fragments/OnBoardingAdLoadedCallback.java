/*
 * Shared one-argument callback that ignores its argument and returns Unit; OnBoardingFragment
 * passes INSTANCE to AdLoadListener when it prefetches the home native ad.
 */
package com.example.ebook.views.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OnBoardingAdLoadedCallback extends Lambda implements Function1 {
    public static final OnBoardingAdLoadedCallback INSTANCE;

    public OnBoardingAdLoadedCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object loaded) {
        // The load result is not used.
        return Unit.INSTANCE;
    }

    static {
        // Created once at class load, so every caller shares this one instance.
        OnBoardingAdLoadedCallback instance = new OnBoardingAdLoadedCallback();
        INSTANCE = instance;
    }
}
