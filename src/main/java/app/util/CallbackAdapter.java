/*
 * Adapts one stored owner object to several unrelated callback interfaces. Each method casts owner
 * to the type that its own callback expects and forwards the call. Only the methods that match the
 * owner's real type can be called without a ClassCastException; the others are never meant for
 * that instance.
 */
package app.util;

import android.util.Log;

import com.example.ebook.views.fragments.PdfReader;

import ads.view.m3_2;
import ads.view.p2_2;

public final class CallbackAdapter implements p.a_2, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.exoplayer2.h.s.a_2, a6.i_2, wb.b_2, com.my.target.k0_2.b_2 {
    public final Object owner;

    public CallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        ((t1.b_2) obj).C((String) this.owner);
        return null;
    }

    @Override
    public final void a(m3_2 event, p2_2 payload) {
        ((vf.a_2) this.owner).b((uf.d0_2) event, payload);
    }

    @Override
    public final void b(int count) {
        PdfReader pdfReader = (PdfReader) this.owner;
        Log.d("PDF", String.valueOf(count));
        Log.i("MyTestingTagg", "init: onRender");
        // Visibility 8 is View.GONE, so the loading view is removed from layout once this callback
        // fires; count is only logged.
        pdfReader.getBinding().loadingView.setVisibility(8);
    }

    @Override
    public final void c(wb.a_2 event) {
        tb.a_2 registry = (tb.a_2) this.owner;
        // Checks b and forwards to it under the registry's lock, so a swap of b by other code
        // synchronized on the registry cannot land between the check and the call; while b is a
        // wb.c_2 the event is also kept in c.
        synchronized (registry) {
            if (registry.b instanceof wb.c_2) {
                registry.c.add(event);
            }
            registry.b.c(event);
        }
    }

    @Override
    public final com.applovin.exoplayer2.h.s createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.owner);
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.I((com.applovin.exoplayer2.a.b_2.a_2) this.owner,
                (com.applovin.exoplayer2.a.b_2) obj);
    }
}
