/*
 * Keeps three untyped references for two callbacks: on activity creation they are passed with the
 * new activity to a static setup method, and on an event they are forwarded with the argument.
 */
package com.applovin.exoplayer2.events;

import android.app.Activity;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public final class r_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2 {
    public final Object c;
    public final Object d;
    public final Object e;

    public r_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The cast fails with ClassCastException for any other activity type.
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.c,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) this.d, (com.applovin.impl.sdk.o_2) this.e,
                (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.l((b_2.a_2) this.c, (v_2) this.d, (com.applovin.exoplayer2.c.h_2) this.e, (b_2) obj);
    }
}
