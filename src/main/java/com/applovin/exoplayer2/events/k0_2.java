/*
 * Pairs a selector with one untyped target and exposes several unrelated callbacks over it:
 * tearing down a view's controller, saving reading progress, converting playback time, finishing a
 * remote-config activation and dispatching events. Each method casts the target to the type its
 * callback needs, so an instance is usable only through the callback it was created for.
 */
package com.applovin.exoplayer2.events;

import a6.f_2;

import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.PdfReader;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.d0_2;
import com.my.target.r1_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import md.i_2;

import org.json.JSONArray;
import org.json.JSONException;

import q7.c1_2;
import q7.e1_2;

import ads.view.l5_2;

import app.viewmodel.BookViewModel;

public final class k0_2 implements p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, f_2, i9.n_2.a_2, Continuation, r1_2.b_2, com.my.target.r0_2.a_2 {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;

    public k0_2(Object target, int selector) {
        this.c = selector;
        this.d = target;
    }

    public final void a() {
        r1_2 view = (r1_2) this.d;
        d0_2 controller = view.l;
        // A second call after teardown finds no controller and returns here.
        if (controller == null) {
            return;
        }
        l5_2 section = view.c;
        controller.c.d();
        controller.c.a(section);
        // The controller is finished and the reference cleared, so the next call exits early.
        view.l.c();
        view.l = null;
    }

    @Override
    public final void b(int page, int pageCount) {
        PdfReader reader = (PdfReader) this.d;
        BookViewModel viewModel = reader.getViewModel();
        // Pages arrive zero-based but are stored one-based, so page 0 is saved as 1 while
        // currentPage keeps 0.
        int pageNumber = page + 1;
        String time = String.valueOf(System.currentTimeMillis());
        BookInfo bookInfo = reader.args;
        if (bookInfo != null) {
            viewModel.updateReadNow(pageNumber, pageCount, time, bookInfo.getPath());
            reader.currentPage = page;
            return;
        } else {
            // Reached when args was never set; this call throws, so the trailing throw null is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.d).a(timeUs);
    }

    @Override
    public final Object then(Task task) {
        ld.b_2 config = (ld.b_2) this.d;
        if (task.isSuccessful()) {
            md.d_2 cache = config.d;
            // Resetting the cached task and deleting the stored file are each done under that
            // object's own lock.
            synchronized (cache) {
                cache.c = Tasks.forResult(null);
            }
            i_2 storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (task.getResult() != null) {
                JSONArray array = ((md.e_2) task.getResult()).d;
                // Experiment parsing runs only when config.b exists; a parse or update failure is
                // logged and the method still returns TRUE.
                if (config.b != null) {
                    try {
                        ArrayList list = ld.b_2.e(array);
                        config.b.b(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (nb.a_2 e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            // TRUE reports that the source task succeeded, even when its result was null or the
            // experiments failed.
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.P((b_2.a_2) this.d, (b_2) obj);
                break;
            default:
                ((e1_2.b_2) obj).v(((c1_2) this.d).m);
                break;
        }

    }
}
