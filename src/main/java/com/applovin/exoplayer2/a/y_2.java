/*
 * Captures a type code and three values for listener dispatch. Type 0 forwards the target,
 * argument, extra and listener to a_2.F, and any other type calls v(), Y() and w() on the
 * listener, in that order.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

public final class y_2 implements p_2.a_2, i9.n_2.a_2 {
    public final int type;
    public final Object target, argument, extra;

    /**
     * The key parameter is stored in extra. The type is passed last but assigned first.
     */
    public y_2(Object target, Object argument, Object key, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = key;
    }

    @Override
    public final void invoke(Object obj) {
        switch (type) {
            case 0:
                a_2.F((b_2.a_2) this.target, (v_2) this.argument, (com.applovin.exoplayer2.c.h_2) this.extra, (b_2) obj);
                return;
            default:
                {
                    r7.b_2 listener = (r7.b_2) obj;
                    listener.v();
                    listener.Y();
                    listener.w();
                }
        }
    }
}
