/*
 * Runnable whose type code picks one of three actions on its two stored objects: 0 sends an
 * exception to n_2.a_2's listener, 1 forwards to an InMobi controller, and any other value
 * registers a listener.
 */
package com.applovin.exoplayer2.m;

import com.inmobi.media.sb_2;
import com.yahoo.ads.m0_2;

import java.lang.ref.WeakReference;

public final class v_2 implements Runnable {
    // Selects which of the merged actions run() performs.
    public final int c;
    public final Object d;
    public final Object e;

    public v_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                n_2.a_2.a((n_2.a_2) this.d, (Exception) this.e);
                return;
            case 1:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) this.d, (sb_2) this.e);
                return;
            default: {
                wh.d_2 registry = (wh.d_2) this.d;
                m0_2.a_2 listener = (m0_2.a_2) this.e;
                // Only a WeakReference is stored, so the registry's list does not keep the
                // listener from being garbage collected.
                registry.d.add(new WeakReference<>(listener));
                return;
            }
        }
    }
}
