/*
 * Stores a selector and two untyped references, and forwards either a success result or an event
 * argument to static helpers, casting the references to the types each path expects.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public final class h_2 implements p_2.a_2, i9.n_2.a_2, OnSuccessListener {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    public h_2(int selector, Object first, Object second) {
        this.c = selector;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void onSuccess(Object obj) {
        com.my.tracker.obfuscated.b_2.a((com.my.tracker.obfuscated.b_2) this.d, (com.my.tracker.obfuscated.l0_2) this.e, (AppSetIdInfo) obj);
    }

    @Override
    public final void invoke(Object obj) {
        // Selector 0 passes both stored references with the argument; any other selector ignores
        // them and only calls s0 on the argument.
        switch (this.c) {
            case 0:
                a_2.d0((b_2.a_2) this.d, (com.applovin.exoplayer2.g.a_2) this.e, (b_2) obj);
                break;
            default:
                ((r7.b_2) obj).s0();
                break;
        }

    }
}
