/*
 * One adapter implements three unrelated callback interfaces and keeps a single untyped target,
 * which each method casts differently: to a PdfReader in b, a List in invoke, and an enclosing
 * helper object in d. Each instance must be built with the target its caller will use, since a
 * mismatched target fails with ClassCastException.
 */
package app.ui.actions;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.ebook.views.fragments.PdfReader;

import java.util.List;

import a6.g_2;
import i9.n_2;
import kotlin.jvm.internal.Intrinsics;
import q7.e1_2;

public final class PdfCallbackAdapter implements g_2, n_2.a_2, com.my.target.y2_2.a_2 {

    public final Object target;

    public PdfCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void b(int page, Throwable throwable) {
        PdfReader this$0 = (PdfReader) target;
        int i = PdfReader.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.i("MyTestingTagg", "init: onPageError");
        // Shows the error message and failing page number as a short toast, then prints the stack
        // trace; requireContext throws if the reader is not attached.
        Toast.makeText(this$0.requireContext(), throwable.getMessage() + " on Page " + page, 0).show();
        throwable.printStackTrace();
    }

    @Override
    public final void invoke(Object cue) {
        // Passes the stored list to whichever listener is given.
        List list = (List) target;
        e1_2.b_2 listener = (e1_2.b_2) cue;
        listener.onCues(list);
    }

    @Override
    public final void d() {
        com.my.target.g2_2.e_2 this$1 = (com.my.target.g2_2.e_2) target;

        // Does nothing unless both p and k are set. When p has a parent, p is detached, emptied,
        // stripped of its close listener and set to null before b(k) and f("default") run.
        if (this$1.this$0.p != null && this$1.this$0.k != null) {
            if (this$1.this$0.p.getParent() != null) {
                ((ViewGroup) this$1.this$0.p.getParent()).removeView(this$1.this$0.p);
                this$1.this$0.p.removeAllViews();
                this$1.this$0.p.setOnCloseListener(null);
                com.my.target.g2_2 this$0 = this$1.this$0;
                this$0.p = null;
                this$0.b(this$0.k);
                this$1.this$0.f("default");
            }
            if (this$1.this$0.m != null && (((com.my.target.z0_2.d_2) this$1.this$0.m).a.k) != null) {
                com.my.target.i1_2 presenter = ((com.my.target.i1_2.a_2) ((com.my.target.z0_2.d_2) this$1.this$0.m).a.k).a;
                com.my.target.i1_2.b_2 state = presenter.c;
                state.f = false;
                // After f is cleared, presenter.g runs only when a, b and c are all true and at
                // least one of e or g is true.
                boolean ready = (state.c && (state.a && ((state.g || state.e) && state.b)));
                if (ready) {
                    presenter.g();
                }
            }
        }
    }
}
