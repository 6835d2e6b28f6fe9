/*
 * No-argument function object that runs PremiumFragment.closePremium for the fragment it was built
 * with and returns Unit, so that static close step can be passed where a Function0 is expected.
 */
package com.example.ebook.views.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PremiumCloseAction extends Lambda implements Function0 {
    public final PremiumFragment fragment;

    @Override
    public final Object invoke() {
        PremiumFragment.closePremium(fragment);
        return Unit.INSTANCE;
    }

    public PremiumCloseAction(PremiumFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
