/*
 * Holds a selector and two untyped references and exposes several unrelated callbacks; each method
 * casts the references to the types it needs, so an instance only works for the callback it was
 * built for.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.l.p_2;
import com.yahoo.ads.f0_2;
import com.yahoo.ads.v_2;

import java.util.HashMap;

import ads.nativecontroller.j_2;

public final class h0_2 implements p_2.a_2, i9.n_2.a_2, com.yahoo.ads.webview.c_2.c_3, f0_2.a_2 {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    public h0_2(int selector, Object first, Object second) {
        this.c = selector;
        this.d = first;
        this.e = second;
    }

    public final void b(String eventName, HashMap map) {
        j_2 target = (j_2) this.d;
        String key = (String) this.e;
        // An event named "click" is forwarded as "PEX_click".
        target.D(key, "PEX_" + eventName, map);
    }

    @Override
    public final void a(v_2 info) {
        xh.c_2 loader = (xh.c_2) this.d;
        xh.c_2.a_2 callback = (xh.c_2.a_2) this.e;
        // A set loader flag drops the result, so the callback never runs.
        if (loader.b) {
            return;
        } else {
            if (loader.a != null) {
                xh.c_2.f.a("Stopping load timer");
                // Cancels the pending timer before delivering, so it cannot fire after the result
                // has arrived.
                xh.c_2.h.removeCallbacks(loader.a);
                loader.a = null;
            }

            callback.a(info);
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.c((b_2.a_2) this.d, (String) this.e, (b_2) obj);
                break;
            default:
                ((r7.b_2) obj).V();
                break;
        }

    }
}
