/*
 * Runnable whose type code, set once in the constructor, picks one of six actions on two stored
 * objects. Types 0 to 3 forward to static methods: 0 hands data to n_2.a_2's listener, and 1 to 3
 * go to InMobi classes. Type 4 swaps a progress bar for a content view and replaces the holder's
 * t1_2, and any other value runs a script in a WebView.
 */
package com.applovin.exoplayer2.m;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.la_2;
import com.inmobi.media.o8_2;
import com.inmobi.media.v5_2;
import com.my.target.f0_2;
import com.my.target.p0_2;
import com.my.target.t1_2;
import com.yahoo.ads.d0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ads.view.c5_2;
import ads.view.m4;
import ads.view.t4_2;
import ads.view.x2_2;

public final class w_2 implements Runnable {
    // Selects which of the merged actions run() performs.
    public final int c;
    public final Object d;
    public final Object e;

    public w_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                n_2.a_2.d((n_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e);
                return;
            case 1:
                com.inmobi.ads.controllers.a_2.c((com.inmobi.ads.controllers.a_2) this.d, (la_2) this.e);
                return;
            case 2:
                com.inmobi.ads.controllers.e_2.o((com.inmobi.ads.controllers.e_2) this.d, (AdMetaInfo) this.e);
                return;
            case 3:
                v5_2.a((v5_2) this.d, (o8_2) this.e);
                return;
            case 4: {
                f0_2 holder = (f0_2) this.d;
                View progressView = (ProgressBar) this.e;
                View contentView = holder.i;
                // holder.h is rebuilt from holder.c and the content view's context before the
                // views change.
                holder.h = p0_2.a(holder.c, 1, null, contentView.getContext());
                holder.f = new WeakReference<>(contentView);
                // 8 and 0 are View.GONE and View.VISIBLE: the progress bar leaves the layout and
                // the content view appears.
                progressView.setVisibility(8);
                contentView.setVisibility(0);
                // The previous t1_2, if any, gets f() before a new one built from the same data
                // takes its place, so holder.d keeps only the newest.
                t1_2 previous = holder.d;
                if (previous != null) {
                    previous.f();
                }
                uf.m_2 data = holder.c;
                x2_2 params = data.b;
                t4_2 stats = data.a;
                t1_2 next = holder.d = new t1_2(params, stats, true);
                // The new t1_2 is tied to the content view only when holder.k is set; otherwise it
                // is only kept in holder.d.
                if (holder.k) {
                    next.d(contentView);
                }
                // Entries stored under "playbackStarted" in holder.c.a go, with the view's
                // context, to c5_2.b.
                ArrayList<m4> list = holder.c.a.e("playbackStarted");
                c5_2.b(contentView.getContext(), list);
                return;
            }
            default: {
                WebView webView = (com.yahoo.ads.webview.c_2) this.d;
                String script = (String) this.e;
                d0_2 logger = com.yahoo.ads.webview.c_2.m;
                // The script is logged only when d0_2.f(3) allows it; it is evaluated either way,
                // with a null callback so any result is dropped.
                if (d0_2.f(3)) {
                    com.yahoo.ads.webview.c_2.m.a("Calling js: " + script);
                }
                webView.evaluateJavascript(script, null);
                return;
            }
        }
    }
}
