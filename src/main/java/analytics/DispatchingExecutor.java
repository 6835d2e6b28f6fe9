/*
 * Executor that lets a thread claim ownership so that work dispatched from it runs inline instead
 * of queuing. runWithCurrent makes the caller the owner and publishes this executor in CURRENT
 * around the execute call, restoring both previous values afterwards, including when execute
 * throws.
 */
package analytics;

import java.util.concurrent.Future;

public class DispatchingExecutor extends BaseExecutor {
    public static final ThreadLocal<DispatchingExecutor> CURRENT = new ThreadLocal<>();
    public Thread ownerThread;

    @Override // analytics.BaseExecutor
    public final void runImmediately(TaskQueue.QueuedTask task) {
        // On any other thread the task is not run at all.
        if (Thread.currentThread() == this.ownerThread) {
            task.run();
        }
    }

    @Override // analytics.BaseExecutor
    public final void dispatch(AsyncJob task) {
        synchronized (this) {
            if (this.ownerThread == Thread.currentThread()) {
                // On the owner thread a queued task goes to the parent queue, and is not run when
                // there is no parent, while other jobs run inline.
                if (task instanceof TaskQueue.QueuedTask) {
                    TaskQueue parent = this.parent;
                    if (parent != null) {
                        parent.dispatch(task);
                    }
                } else {
                    task.run();
                }
                return;
            }
        }
        // Off the owner thread, BaseExecutor handles the job.
        super.dispatch(task);
    }

    public DispatchingExecutor(ExecutorConfig config) {
        super(config, false);
    }

    @Override // analytics.BaseExecutor
    public final Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override // analytics.BaseExecutor
    public final boolean runWithCurrent(Runnable runnable) {
        ThreadLocal<DispatchingExecutor> threadLocal;
        DispatchingExecutor dispatchingExecutor;
        Thread thread;
        // Saving the prior owner and thread-local lets nested calls unwind to the right values.
        synchronized (this) {
            threadLocal = CURRENT;
            dispatchingExecutor = threadLocal.get();
            threadLocal.set(this);
            thread = this.ownerThread;
            this.ownerThread = Thread.currentThread();
        }
        try {
            execute(runnable);
        } catch (Throwable th) {
            synchronized (this) {
                this.ownerThread = thread;
                CURRENT.set(dispatchingExecutor);
            }
            throw th;
        }
        synchronized (this) {
            this.ownerThread = thread;
            threadLocal.set(dispatchingExecutor);
        }
        return true;
    }
}
