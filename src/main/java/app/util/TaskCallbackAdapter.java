/*
 * Adapts one stored source object to several callback interfaces, and kind only selects the branch
 * inside invoke. then copies a finished Task's outcome into a TaskCompletionSource. apply runs a
 * step on an h0_2 and its writable database. invoke and d forward to listeners or to a
 * com.my.target.m0_2, each casting the source or argument to the type it needs.
 */
package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.my.target.r2_2;
import com.my.target.y2_2;

import java.util.Objects;

import app.util.h0_2;
import q7.c1_2;
import q7.e1_2;

public final class TaskCallbackAdapter implements p.a_2, com.applovin.exoplayer2.l.p_2.a_2, i9.n_2.a_2,
        Continuation, y2_2.a_2, r2_2.b_2.a_2 {
    public final int kind;
    public final Object source;

    public TaskCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        h0_2 database = (h0_2) this.source;
        // a() runs before the writable database is fetched, and e.f receives that same connection
        // before g0() picks whether J() or y() closes the step.
        database.a();
        t1.b_2 writableDatabase = database.d.getWritableDatabase();
        database.e.f(writableDatabase);
        if (writableDatabase.g0()) {
            writableDatabase.J();
            return null;
        }
        writableDatabase.y();
        return null;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.source;
        if (task.isSuccessful()) {
            // The trySet methods return false instead of throwing when the source is already
            // complete, so a second completion is ignored.
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task is expected to carry an exception; if it does not, requireNonNull
            // throws before the source is touched, leaving it incomplete.
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.p((com.applovin.exoplayer2.a.b_2.a_2) this.source,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 2:
                c1_2 state = (c1_2) this.source;
                e1_2.b_2 listener = (e1_2.b_2) obj;
                // Kind 2 passes the state's e value to the listener.
                listener.x(state.e);
                return;
            // Kind 0 and any kind other than 1 and 2 end up here.
            default:
                ((r7.b_2) obj).u0();
                return;
        }
    }

    @Override
    public final void d() {
        ((com.my.target.m0_2) this.source).l();
    }
}
