/*
 * Delivers the load outcome to the loader's callback and clears the loader's load timer.
 */
package ads.vast;

import com.yahoo.ads.v_2;

import adapter.LoadCallback;

public final class LoadTimeoutTask implements Runnable {
    public final VideoViewCreateTask.ReadyHandler owner;
    public final v_2 response;

    public LoadTimeoutTask(VideoViewCreateTask.ReadyHandler owner, v_2 response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        // When the loader's loaded flag is already set, an error with code -8 is reported and the
        // timer field is left alone.
        if (owner.task.owner.loaded) {
            v_2 response = new v_2(VastLoader.ERROR_DOMAIN,
                    "load timed out",
                    -8);
            ((LoadCallback) owner.task.callback).onResult(response);
            return;
        }

        // Otherwise the pending timeout runnable is removed from HANDLER and the field is set to
        // null.
        if (owner.task.owner.timeoutRunnable != null) {
            VastLoader.LOG.a("Stopping load timer");
            VastLoader.HANDLER.removeCallbacks(owner.task.owner.timeoutRunnable);
            owner.task.owner.timeoutRunnable = null;
        }

        // A non-null response triggers finishLoad before the callback sees it; a null response is
        // passed on unchanged.
        if (response != null) {
            owner.task.owner.finishLoad();
        }
        ((LoadCallback) owner.task.callback).onResult(response);
    }
}
