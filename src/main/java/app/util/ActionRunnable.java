/*
 * Runs one of several deferred actions, chosen by the integer type fixed at construction. Each
 * case casts the stored target to a different class and makes one call on it. The type and target
 * must therefore be paired correctly, or run fails with a ClassCastException.
 */
package app.util;

import com.inmobi.media.k0_2$c;
import com.inmobi.media.la_2;
import com.inmobi.media.p5_2;
import com.yahoo.ads.q0_2;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((NoOpCallback) this.target).getClass();
                throw null;
            case 1: {
                f4.j0_2 loader = (f4.j0_2) this.target;
                // Passes null, false and the next value of the loader's counter k; incrementAndGet
                // makes each run use a fresh value even when runs overlap.
                loader.a(null, loader.k.incrementAndGet(), false);
                return;
            }
            case 2:
                ((sa.g_2) this.target).t(true);
                return;
            case 3:
                k0_2$c.a((com.inmobi.media.k0_2) this.target);
                return;
            case 4:
                la_2.c((la_2) this.target);
                return;
            case 5:
                p5_2.e((p5_2) this.target);
                return;
            // Any type outside 0 to 5 lands here, so the target must then be a q0_2.
            default:
                ((q0_2) this.target).a();
                return;
        }
    }
}
