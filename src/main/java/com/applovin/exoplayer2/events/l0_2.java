/*
 * Wraps one untyped target with a selector and serves unrelated callbacks: reporting an
 * unsupported file, deriving frame timing from the display refresh rate, and dispatching events by
 * selector.
 */
package com.applovin.exoplayer2.events;

import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.applovin.exoplayer2.l.p_2;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.PdfReader;

import j9.j_2;

import q7.c1_2;
import q7.e1_2;

public final class l0_2 implements p_2.a_2, a6.c_2, i9.n_2.a_2, j_2.b_2.a_2, vl.p_2.b_2 {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;

    public l0_2(Object target, int selector) {
        this.c = selector;
        this.d = target;
    }

    @Override
    public final void onError(Throwable th) {
        PdfReader reader = (PdfReader) this.d;
        Log.i("MyTestingTagg", "init: onEror " + th);
        Toast.makeText(reader.requireContext(), reader.getString(R.string.file_not_supported), 0).show();
        fg.b0_2.j(reader).p();
    }

    public final void a(Display display) {
        j_2 helper = (j_2) this.d;
        if (display != null) {
            // At 60 Hz, k is 1e9/60 truncated to 16666666 ns per frame, and l is 80% of that with
            // integer division, 13333332 ns.
            helper.l = (helper.k = (long) (1.0E9d / display.getRefreshRate())) * 80 / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display both values fall back to the long minimum plus one, used here as a
        // marker.
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public final void invoke(Object obj) {
        // Selectors 0 and 2 use the target; any other value, including 1, ignores it.
        switch (this.c) {
            case 0:
                a_2.m((b_2.a_2) this.d, (b_2) obj);
                break;
            case 2:
                ((e1_2.b_2) obj).c0(q7.c0_2.q((c1_2) this.d));
                break;
            default:
                ((r7.b_2) obj).e0();
                break;
        }

    }
}
