/*
 * Collects runnables in a weak map and runs them all on the main thread delayMillis after the
 * first one arrives, through its type-0 BridgeTask; shared uses a 1000 ms delay. Runnables stay
 * queued across runs until cancel or close, or until their key is garbage-collected. Each access
 * to the map happens while holding the poster's lock.
 */
package ads.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.util.WeakHashMap;

public final class ThrottledPoster implements Closeable {
    @NonNull
    public static final ThrottledPoster shared = new ThrottledPoster(1000);
    @NonNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int delayMillis;
    @NonNull
    public final BridgeTask flushTask = new BridgeTask(this, 0);
    @NonNull
    public final WeakHashMap<Runnable, Boolean> pending = new WeakHashMap<>();

    public ThrottledPoster(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public final void enqueue(@NonNull Runnable runnable) {
        synchronized (this) {
            int size = pending.size();
            // Posts only when the map was empty and the runnable is new; any other enqueue relies
            // on the flush that is already pending.
            if (pending.put(runnable, Boolean.TRUE) == null && size == 0) {
                mainHandler.postDelayed(flushTask, delayMillis);
            }
        }
    }

    public final void cancel(@NonNull Runnable runnable) {
        synchronized (this) {
            pending.remove(runnable);
            // Stops the pending flush once nothing is left queued.
            if (pending.size() == 0) {
                mainHandler.removeCallbacks(flushTask);
            }
        }
    }

    @Override
    public final void close() {
        synchronized (this) {
            pending.clear();
            mainHandler.removeCallbacks(flushTask);
        }
    }
}
