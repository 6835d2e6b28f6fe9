package app.ads;

import tasks.TaskImpl;

/**
 * Completes a TaskImpl once with either a result or an exception. The first call wins, and later
 * calls return without changing anything.
 */
public final class TaskCompleter {
    public Object completer = new TaskImpl<>();

    public final void setException(Exception exc) {
        TaskImpl task = (TaskImpl) this.completer;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exc;
        }
        // Listeners are flushed outside the lock, and only by the call that completed the task.
        task.listeners.flush(task);
    }

    public final void setResult(Object obj) {
        TaskImpl task = (TaskImpl) this.completer;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = obj;
        }
        task.listeners.flush(task);
    }
}
