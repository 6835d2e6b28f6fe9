/*
 * Runs one task chosen by the kind fixed at construction, casting the target to the type that
 * branch expects. The tasks pause viewability tracking, sync stored locales, capture a target
 * view's bounds, deliver a pending task's result at most once, finish an ad measurement session,
 * or call into ad SDK objects.
 */
package app.support;

import android.content.Context;

import com.example.ebook.views.fragments.BookDetailFragment;
import com.iab.omid.library.yahooinc2.adsession.AdSession;
import com.inmobi.media.k4_2;
import com.inmobi.media.p5_2;
import com.my.tracker.obfuscated.s0_2;
import com.yahoo.ads.q0_2;

import ads.nativecontroller.Lifecycle;
import nativecontroller.ViewabilityTracker;
import tasks.TaskCallback;
import tasks.TaskQueue;
import ads.vast.VastVideoView;

/**
 * Runs one of several small tasks, chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(Object object, int kind) {
        this.kind = kind;
        target = object;
    }

    @Override
    public void run() {
        switch (kind) {
            // Any kind outside 0 to 8 lands here, and the paused flag is set before more work is
            // posted to the lifecycle.
            default: {
                Lifecycle lifecycle = (Lifecycle) target;
                lifecycle.paused = true;
                // getClass throws NullPointerException when the tracker is null, before anything
                // is logged or posted.
                lifecycle.viewabilityTracker.getClass();
                ViewabilityTracker.LOGGER.a("Pausing video viewability tracking");
                lifecycle.post(new androidx.activity.b_2(lifecycle, 9));
                return;
            }

            case 0:
                ActivityDelegate.syncStoredLocales((Context) target);
                return;

            case 1: {
                BookDetailFragment fragment = (BookDetailFragment) target;
                fragment.targetBounds.left = fragment.getBinding().targetView.getLeft();
                fragment.targetBounds.right = fragment.getBinding().targetView.getRight();
                fragment.targetBounds.top = fragment.getBinding().targetView.getTop();
                fragment.targetBounds.bottom = fragment.getBinding().targetView.getBottom();
                return;
            }

            case 2: {
                TaskQueue.PendingTask task = (TaskQueue.PendingTask) target;
                // The finished flag limits delivery to once, so a second run of the same task does
                // nothing. The callback, when present, gets the result before the task is removed
                // from the outer pending collection.
                if (!task.finished) {
                    TaskCallback callback = task.callback;
                    if (callback != null) {
                        callback.onFinished(task.result);
                    }
                    task.outer.pending.remove(task);
                    task.finished = true;
                }
                return;
            }

            case 3:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) target);
                return;

            case 4:
                k4_2.a((k4_2) target);
                return;

            case 5:
                p5_2.b((p5_2) target);
                return;

            case 6:
                s0_2.a((s0_2) target);
                return;

            case 7: {
                q0_2 instance = (q0_2) target;
                instance.b();
                return;
            }

            case 8: {
                VastVideoView view = (VastVideoView) target;
                AdSession session = view.adSession;
                // The session is finished only once, because clearing it together with its event
                // objects makes a repeated run skip this block.
                if (session != null) {
                    session.finish();
                    view.adSession = null;
                    view.adEvents = null;
                    view.mediaEvents = null;
                    VastVideoView.LOGGER.a("Finished OMSDK Ad Session.");
                }
                return;
            }
        }
    }
}
