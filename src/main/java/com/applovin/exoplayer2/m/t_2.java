/*
 * Runnable that stores three objects and a type code and casts them for one of two actions when
 * run. Type 0 delivers an input and its details through n_2.a_2; any other type passes items.e()
 * and an id to receiver.c.P.
 */
package com.applovin.exoplayer2.m;

import q7.v0_2;

public final class t_2 implements Runnable {
    // Selects which of the merged actions run() performs.
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * Unlike v_2 and w_2, the type code is the last argument here.
     */
    public t_2(Object first, Object second, Object third, int type) {
        this.c = type;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                n_2.a_2.c((n_2.a_2) this.d, (com.applovin.exoplayer2.v_2) this.e, (com.applovin.exoplayer2.c.h_2) this.f);
                return;
            default: {
                v0_2 receiver = (v0_2) this.d;
                jb.o_2.a_2 items = (jb.o_2.a_2) this.e;
                r8.p_2.b_2 id = (r8.p_2.b_2) this.f;
                receiver.c.P(items.e(), id);
                return;
            }
        }
    }
}
