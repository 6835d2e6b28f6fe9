/*
 * Configures the base executor with null and true, and makes submit and execute final
 * pass-throughs to it.
 */
package analytics;

import java.util.concurrent.Future;

public class TaskExecutor extends BaseExecutor {

    public TaskExecutor() {
        super(null, true);
    }

    @Override
    public final Future<Void> submit(Runnable task) {
        return super.submit(task);
    }

    @Override
    public final void execute(LockedFlushTask task) {
        super.execute(task);
    }
}
