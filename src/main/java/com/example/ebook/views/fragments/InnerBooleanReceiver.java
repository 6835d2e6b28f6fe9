/*
 * A one-argument Kotlin function that takes a Boolean, unboxes it and returns Unit. Its shared
 * INSTANCE is passed as the flag callback of the inner native preload.
 */
package com.example.ebook.views.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class InnerBooleanReceiver extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final InnerBooleanReceiver INSTANCE = new InnerBooleanReceiver();

    public InnerBooleanReceiver() {
        super(1);
    }

    @Override
    public final Unit invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
