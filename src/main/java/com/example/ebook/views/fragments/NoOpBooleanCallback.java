/*
 * Kotlin one-argument callback that unboxes its argument as a Boolean, discards the value and
 * returns Unit; a non-Boolean or null argument makes it throw.
 */
package com.example.ebook.views.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback instance = new NoOpBooleanCallback();

    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        return Unit.INSTANCE;
    }

    public NoOpBooleanCallback() {
        super(1);
    }
}
