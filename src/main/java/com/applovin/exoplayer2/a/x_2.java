/*
 * Captures a type code, a target and an argument for listener dispatch. The two-argument invoke
 * always forwards the target, argument, listener and info to a_2.M, while the one-argument invoke
 * chooses its call by type.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import q7.c1_2;
import q7.e1_2;

public final class x_2 implements p_2.b_2, p_2.a_2, i9.n_2.a_2 {
    public final int type;
    public final Object target;
    public final Object argument;

    public x_2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object obj, m_2 info) {
        a_2.M((a_2) this.target, (an_2) this.argument, (b_2) obj, info);
    }

    @Override
    public final void invoke(Object obj) {
        // Type 1 forwards an exception to a_2.x, and type 2 passes source.h and the value to Q.
        // Type 3 calls S(), and any other value calls U() and then A().
        switch (type) {
            case 1:
                a_2.x((b_2.a_2) this.target, (Exception) this.argument, (b_2) obj);
                return;
            case 2:
                c1_2 source = (c1_2) target;
                g9.n_2 value = (g9.n_2) argument;
                e1_2.b_2 listener = (e1_2.b_2) obj;
                int flag = q7.c0_2.h0;
                listener.Q(source.h, value);
                return;
            case 3:
                ((r7.b_2) obj).S();
                return;
            default:
                {
                    r7.b_2 analyticsListener = (r7.b_2) obj;
                    analyticsListener.U();
                    analyticsListener.A();
                    return;
                }
        }
    }
}
