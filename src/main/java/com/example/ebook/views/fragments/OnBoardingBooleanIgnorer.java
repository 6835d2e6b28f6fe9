/*
 * Shared one-argument callback that discards its argument and returns Unit; OnBoardingFragment
 * passes INSTANCE as the last argument to NativeAdHelper.showNativeAd.
 */
package com.example.ebook.views.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OnBoardingBooleanIgnorer extends Lambda implements Function1 {
    public static final OnBoardingBooleanIgnorer INSTANCE;

    public OnBoardingBooleanIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object loaded) {
        // The load result is not used.
        return Unit.INSTANCE;
    }

    static {
        // Built once at class load; callers use INSTANCE rather than creating new objects.
        OnBoardingBooleanIgnorer instance = new OnBoardingBooleanIgnorer();
        INSTANCE = instance;
    }
}
