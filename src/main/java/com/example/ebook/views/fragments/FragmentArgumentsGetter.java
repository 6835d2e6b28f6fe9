/*
 * Supplies a fragment's argument Bundle on demand, as the no-argument function that
 * ShowCoverFragment hands to NavArgsLazy.
 */
package com.example.ebook.views.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        } else {
            // A missing Bundle is a hard error, and the message names the fragment through its
            // toString so the failing screen can be identified.
            throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment)
                    .append(" has null arguments").toString());
        }
    }

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
