/*
 * A one-argument Kotlin function that takes a Boolean, unboxes it and returns Unit. The onboarding
 * fragment passes its shared INSTANCE as the flag callback of a native ad load.
 */
package com.example.ebook.views.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanReceiver extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final BooleanReceiver INSTANCE = new BooleanReceiver();

    public BooleanReceiver() {
        super(1);
    }

    @Override
    public final Unit invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
