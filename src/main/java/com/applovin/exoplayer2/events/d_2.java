/*
 * Captures a kind code and three objects for one invoke() callback: kind 0 passes the event time,
 * the groups and the selections plus the listener to a_2.N, while any other kind calls p0 on the
 * argument.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;

public final class d_2 implements p_2.a_2, i9.n_2.a_2 {
    // Selects which callback invoke() runs.
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * The kind comes last in the arguments but is stored in c.
     */
    public d_2(Object target, Object source, Object data, int kind) {
        this.c = kind;
        this.d = target;
        this.e = source;
        this.f = data;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.N((b_2.a_2) this.d, (ad_2) this.e, (com.applovin.exoplayer2.j.h_2) this.f, (b_2) obj);
                return;
            default:
                ((r7.b_2) obj).p0();
                return;
        }
    }

}
