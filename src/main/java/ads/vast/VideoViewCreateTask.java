/*
 * Builds the VastVideoView for a VastLoader, stores it on the loader and starts preparing it with
 * a timeout. The two nested handlers only hold a back-reference to this task. ClickNotifyTask,
 * PostClickNotifyTask and LoadTimeoutTask cast the listeners back to these types and follow
 * task.owner to reach the loader's adapter, callback and timer state.
 */
package ads.vast;

import android.content.Context;
import android.content.MutableContextWrapper;

import adapter.LoadCallback;

public final class VideoViewCreateTask implements Runnable {
    public final VastLoader owner;
    public final Context context;
    public final VastLoader.LoadListener callback;
    public final int timeoutMs;

    public VideoViewCreateTask(VastLoader owner,
                      Context context,
                      LoadCallback callback,
                      int timeoutMs) {
        this.owner = owner;
        this.context = context;
        // The LoadCallback is stored as a LoadListener and cast back to LoadCallback by
        // LoadTimeoutTask.
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        owner.videoView = new VastVideoView(new MutableContextWrapper(context), owner.videoAd, owner.tracker);
        // Both listeners are set before prepare is called.
        owner.videoView.setInteractionListener(new InteractionHandler(this));
        owner.videoView.setPlaybackListener(new VastVideoView.PlaybackListener() {
        });
        owner.videoView.prepare(new ReadyHandler(this), timeoutMs);
        owner.videoView.setTag("VastVideoView");
    }

    public static final class InteractionHandler implements VastVideoView.InteractionListener {
        // the task that installed this listener
        public final VideoViewCreateTask task;

        InteractionHandler(VideoViewCreateTask task) {
            this.task = task;
        }
    }

    public static final class ReadyHandler implements VastVideoView.ReadyListener {
        // the task that installed this listener
        public final VideoViewCreateTask task;

        ReadyHandler(VideoViewCreateTask task) {
            this.task = task;
        }
    }
}
