/*
 * Holds a target, an int and a kind code for one invoke() callback: kind 0 sends the event time,
 * the int and the listener to a_2.n, while any other kind calls c0 on the argument.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.l.p_2;

public final class e_2 implements p_2.a_2, i9.n_2.a_2 {
    // Selects which callback invoke() runs.
    public final int c;
    public final Object e;
    public final int d;

    /**
     * The int goes into d and the target into e.
     */
    public e_2(Object target, int index, int kind) {
        this.c = kind;
        this.e = target;
        this.d = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.n((b_2.a_2) this.e, this.d, (b_2) obj);
                return;
            default:
                ((r7.b_2) obj).c0();
                return;
        }
    }

}
