/*
 * Under the worker's lock d, passes a new ListenableWorker.a_2.b_2 to f.i when the worker's e flag
 * is set, and otherwise hands the stored completer to f.k.
 */
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkCompletionRunnable implements Runnable {
    public final lb.a_2 completer;
    public final ConstraintTrackingWorker worker;

    public WorkCompletionRunnable(ConstraintTrackingWorker constraintTrackingWorker, lb.a_2 future) {
        this.worker = constraintTrackingWorker;
        this.completer = future;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        // Holding d makes the read of e and the call on f a single step for any other code that
        // locks d.
        synchronized (constraintTrackingWorker.d) {
            if (constraintTrackingWorker.e) {
                constraintTrackingWorker.f.i(new ListenableWorker.a_2.b_2());
            } else {
                constraintTrackingWorker.f.k(this.completer);
            }
        }
    }
}
