/*
 * Keeps a selector and two untyped references for three callbacks: building per-track entries for
 * a group, passing one value on to two listeners, and dispatching events.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.l.p_2;

import g9.g_2;

import r8.g0_2;

public final class o_2 implements p_2.a_2, i9.n_2.a_2, g_2.g_3.a_2, pc.a_2.a_3 {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    public o_2(int selector, Object first, Object second) {
        this.c = selector;
        this.d = first;
        this.e = second;
    }

    @Override
    public final jb.c0_2 b(int index, g0_2 group, int[] supports) {
        g_2.c_2 options = (g_2.c_2) this.d;
        String value = (String) this.e;
        jb.o_2.a_2 builder = new jb.o_2.a_2<>();
        // One entry per track in the group, each paired with its own supports flag, so supports
        // must hold at least group.c elements.
        for (int i = 0; i < group.c; i++) {
            builder.c(new g_2.f_2(index, group, i, options, supports[i], value));
        }
        return builder.e();
    }

    @Override
    public final void a(pc.b_2 value) {
        pc.a_2.a_3 firstListener = (pc.a_2.a_3) this.d;
        pc.a_2.a_3 secondListener = (pc.a_2.a_3) this.e;
        // Both listeners get the same value in order; if the first throws, the second is skipped.
        firstListener.a(value);
        secondListener.a(value);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.R((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e, (b_2) obj);
                break;
            default:
                ((r7.b_2) obj).C();
                break;
        }

    }
}
