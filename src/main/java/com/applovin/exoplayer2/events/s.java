/*
 * Stores four values and forwards them, with the event argument, to one static call; the
 * constructor takes the int last, but it is passed second.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;

public final class s implements p_2.a_2 {
    public final b_2.a_2 c;
    public final int d;
    public final an_2.e_2 e;
    public final an_2.e_2 f;

    public s(b_2.a_2 c, an_2.e_2 e, an_2.e_2 f, int d) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.f0(this.c, this.d, this.e, this.f, (b_2) obj);
    }
}
