/*
 * Runnable that carries one of ten actions, chosen by kind, and runs it against target. Each case
 * casts target to the class its action needs, so kind and target must be paired correctly or run
 * throws ClassCastException. The actions include reloading the EPUB viewer's web view, destroying
 * a web view, notifying weakly held listeners, passing position JSON to a bridge function and
 * resetting video tracking counters; the other cases each make one call.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import android.webkit.WebView;

import com.example.ebook.views.fragments.EpubViewer;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    // Selects which of the merged actions run() performs on target.
    public final int kind;
    /**
     * Untyped; its real class depends on kind.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EpubViewer viewer = (EpubViewer) this.target;
                int i = EpubViewer.ID;
                Intrinsics.checkNotNullParameter(viewer, "this$0");
                viewer.getBinding().webView.reload();
                return;
            case 1:
                ((u7.a_2) this.target).e(null);
                return;
            case 2:
                ((u8.l_2) (u8.o_2.a_2) this.target).j();
                return;
            case 3:
                com.inmobi.media.b0_2.a((Function0) this.target);
                return;
            case 4:
                // Field c may be unset, and then there is nothing to destroy. A Throwable from
                // destroy goes to uf.y0.b instead of escaping run.
                WebView webView = ((uf.y0) this.target).c;
                if (webView != null) {
                    try {
                        webView.destroy();
                        return;
                    } catch (Throwable th) {
                        uf.y0.b(th);
                        return;
                    }
                }
                return;
            case 5:
                com.yahoo.ads.q0_2 instance = (com.yahoo.ads.q0_2) this.target;
                com.yahoo.ads.d0_2 shared = com.yahoo.ads.q0_2.m;
                instance.c();
                return;
            case 6:
                vh.v_2.c_2 videoListener = ((vh.v_2) this.target).h;
                // Either hop in this chain may be null, and a null at either point ends the case
                // without a call.
                if (videoListener != null) {
                    jh.i_2.a_2 interstitialListener = ((com.yahoo.ads.interstitialvastadapter.a_2) ((vh.j_2.a) videoListener).this$0.f.c).c;
                    if (interstitialListener != null) {
                        ((jh.b_2.a) interstitialListener).a();
                    }
                    return;
                }
                return;
            case 7:
                Iterator it = ((wh.d_2) this.target).d.iterator();
                while (it.hasNext()) {
                    WeakReference next = (WeakReference) it.next();
                    // Null entries and already collected referents are both skipped; each
                    // remaining listener gets w().
                    if (next != null) {
                        com.yahoo.ads.m0_2.a_2 adListener = (com.yahoo.ads.m0_2.a_2) next.get();
                        if (adListener != null) {
                            adListener.w();
                        }
                    }
                }
                return;
            case 8:
                com.yahoo.ads.webview.b_2.d_2 state = (com.yahoo.ads.webview.b_2.d_2) this.target;
                JSONObject jSONObjectB = state.b();
                if (state.g) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("currentPosition", jSONObjectB);
                        state.this$0.e("MmJsBridge.mraid.setPositions", jSONObject);
                        return;
                    } catch (JSONException unused) {
                        // A JSONException from put is logged, and this position update is dropped.
                        com.yahoo.ads.webview.b_2.I.c("Error creating json object in setCurrentPosition");
                        return;
                    }
                }
                // optInt yields 0 for a missing key, so width and height must both be present and
                // positive: 320 by 50 sets i and calls i(), while 320 by 0 does nothing.
                int iOptInt = jSONObjectB.optInt("width", 0);
                int iOptInt2 = jSONObjectB.optInt("height", 0);
                if (iOptInt > 0 && iOptInt2 > 0) {
                    state.i = true;
                    state.i();
                    return;
                }
                return;
            default:
                // Any kind not listed above, including negative values, lands here.
                zh.s player = (zh.s) this.target;
                // The counters are zeroed and videoStart is passed to K when j is false or p is
                // true, which covers the first run; a plain repeat skips the reset.
                if (!player.j || player.p) {
                    zh.e_2 tracker = player.l;
                    tracker.getClass();
                    zh.e_2.e.a("Resetting video viewability tracking");
                    tracker.a = 0;
                    tracker.b = 0;
                    tracker.c = 0;
                    tracker.d = 0;
                    player.K("videoStart");
                }
                player.j = true;
                player.p = false;
                // k picks which task J receives and is cleared after one use, so only the first
                // run after k is set takes the w3.h_2 path.
                if (player.k) {
                    player.J(new w3.h_2(player, 7));
                    player.k = false;
                } else {
                    player.J(new e0.a_2(player, 6));
                }
                return;
        }
    }

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
