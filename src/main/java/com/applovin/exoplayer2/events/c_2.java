/*
 * Serves as a shared callback holding a kind code and two captured objects. invoke() forwards
 * events according to the kind, while d() handles the outcome of a review request for a reader
 * fragment.
 */
package com.applovin.exoplayer2.events;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.exoplayer2.l.p_2;
import com.example.ebook.views.fragments.PdfReader;

import gb.i_2;

import app.ui.actions.AdsCallbackHandler;

public final class c_2 implements p_2.a_2, gb.a_2, i9.n_2.a_2 {
    // Selects which callback invoke() runs.
    public final int c;
    public final Object d;
    public final Object e;

    public c_2(int kind, Object target, Object extra) {
        this.c = kind;
        this.d = target;
        this.e = extra;
    }

    // Launches the in-app review flow once the review info request has succeeded.
    @Override
    public final void d(gb.p_2 request) {
        Fragment reader = (PdfReader) this.d;
        eb.d_2 manager = (eb.d_2) this.e;
        // A failed request only logs. A detached fragment (null activity) drops the result with no
        // message.
        if (request.e()) {
            Object result = request.d();
            eb.a_2 it = (eb.a_2) result;
            FragmentActivity activity = reader.getActivity();
            if (activity != null) {
                gb.p_2 flow = manager.a(activity, it);
                flow.b(new androidx.activity.n_2());
                flow.b.a(new i_2(gb.e_2.a, new AdsCallbackHandler(0)));
                flow.c();
                return;
            }
            return;
        }
        Log.i("MyRatingTag", "showInAppRating: error");
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 and 1 cast the extra object differently, to Exception and to String, so the
        // extra given to the constructor must match the kind or a ClassCastException follows. Any
        // other kind calls W on the argument.
        switch (this.c) {
            case 0:
                a_2.K((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                return;
            case 1:
                a_2.E((b_2.a_2) this.d, (String) this.e, (b_2) obj);
                return;
            default:
                ((r7.b_2) obj).W();
                return;
        }
    }
}
