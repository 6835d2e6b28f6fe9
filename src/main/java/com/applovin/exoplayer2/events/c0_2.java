/*
 * Bundles a kind code with two captured objects into one invoke() callback: kind 0 passes the
 * event time, the extra object and the listener to a_2.u, while any other kind calls i0 on the
 * argument.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;

public final class c0_2 implements p_2.a_2, i9.n_2.a_2 {
    // Selects which callback invoke() runs.
    public final int c;
    public final Object d;
    public final Object e;

    public c0_2(int kind, Object target, Object extra) {
        this.c = kind;
        this.d = target;
        this.e = extra;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.u((b_2.a_2) this.d, (an_2.a_2) this.e, (b_2) obj);
                return;
            default:
                ((r7.b_2) obj).i0();
                return;
        }
    }

}
