/*
 * Pairs an owner with an argument so one object can act as several callback types, with each
 * method casting the fields for its own use. The methods complete a task source with either an
 * error or a result, report a clicked web view link, record invalid payload entries, and forward
 * to a listener.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.webkit.WebView;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import gh.f_2;

import java.util.Map;
import java.util.Set;

import l7.k_2;

import xb.a0_2;

public final class w0_2 implements p_2.a_2, n7.b_2.a_2, c7.h_2, uh.a_2.b_2 {
    public final Object owner;
    public final Object argument;

    public w0_2(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void a(Exception error) {
        TaskCompletionSource taskSource = (TaskCompletionSource) owner;
        a0_2 result = (a0_2) argument;
        // The trySet calls leave a source that was already completed elsewhere as it is, instead
        // of throwing.
        if (error != null) {
            taskSource.trySetException(error);
        } else {
            taskSource.trySetResult(result);
        }
    }

    @Override
    public final void b(String str) {
        View view = (WebView) owner;
        com.yahoo.ads.webview.c_2 webView = (com.yahoo.ads.webview.c_2) this.argument;
        String tag = com.yahoo.ads.webview.d_2.a;
        // The left-application notice fires only when the check on the link passes, but the click
        // event is posted for every link.
        if (sh.a_2.a(view.getContext(), str)) {
            webView.g.onAdLeftApplication();
        }
        f_2.b(new rh.o_2(str), "com.yahoo.audiences.ads.click");
    }

    @Override
    public final Object execute() {
        k_2 handler = (k_2) this.owner;
        Map map = (Map) this.argument;
        handler.getClass();
        // Each map entry is reported as an invalid payload using its Integer value and its String
        // key. An empty map reports nothing.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            handler.i.e(((Integer) entry.getValue()).intValue(), i7.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.T((b_2.a_2) owner, (Exception) argument, (b_2) listener);
    }
}
