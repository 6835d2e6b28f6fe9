/*
 * Holds three untyped references read by two callbacks: an event callback forwards them with its
 * argument, and an activity-created callback hands them to a static setup call together with the
 * new activity.
 */
package com.applovin.exoplayer2.events;

import android.app.Activity;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public final class r0_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, uf.h0_2.a_2 {
    public final Object c;
    public final Object d;
    public final Object e;

    public r0_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.L((b_2.a_2) this.c, (j_2) this.d, (m_2) this.e, (b_2) obj);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The activity is cast, so this callback must only be registered for that activity class.
        com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.c,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) this.d, (com.applovin.impl.sdk.o_2) this.e,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
