/*
 * Stores a selector and two untyped references behind several callbacks: opening a clicked URL,
 * running an alternate delivery of an intent when the first task yields 402 on Android O or later,
 * and dispatching events.
 */
package com.applovin.exoplayer2.events;

import android.content.Context;
import android.content.Intent;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.yahoo.ads.u_2;

import gh.f_2;

import vc.l_2;
import vc.m_2;

public final class n0_2 implements p_2.a_2, i9.n_2.a_2, Continuation, uh.a_2.b_2 {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    public n0_2(int selector, Object first, Object second) {
        this.c = selector;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void b(String url) {
        com.yahoo.ads.webview.b_2.d_2 client = (com.yahoo.ads.webview.b_2.d_2) this.d;
        u_2 options = (u_2) this.e;
        // The click is reported before any attempt to open the URL, so it is logged even when
        // opening fails.
        f_2.b(new rh.o_2(url), "com.yahoo.audiences.ads.click");
        // Tries a custom tab first when the options allow it, then a plain external open that
        // reports leaving the app, and finally reports an error naming the URL.
        if (options.d() && sh.a_2.b(sh.c_2.d(client.this$0), url)) {
            com.yahoo.ads.webview.b_2.I.a("Custom tabs are supported; opening URL in custom tab.");
        } else if (sh.a_2.a(client.this$0.getContext(), url)) {
            client.this$0.getWebViewListener().onAdLeftApplication();
        } else {
            client.k(String.format("Unable to open url <%s>", url), "open");
        }
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.d;
        Intent intent = (Intent) this.e;
        // Any other code, or a platform older than O, returns the original task unchanged.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return m_2.a(context, intent).continueWith(new l_2(0), new com.applovin.impl.adview.b0_2());
        } else {
            return task;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Selector 0 forwards both references; any other selector calls N on the argument.
        switch (this.c) {
            case 0:
                a_2.s((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e, (b_2) obj);
                break;
            default:
                ((r7.b_2) obj).N();
                break;
        }

    }
}
