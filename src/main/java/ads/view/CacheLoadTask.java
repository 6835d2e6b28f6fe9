/*
 * Replaces the owner TimedCache's snapshot with a new empty map and the milliseconds that passed
 * between the start of run and taking the lock. Both times come from SystemClock.uptimeMillis, so
 * deep sleep is not counted.
 */
package ads.view;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;

import app.reflect.jvm.ReflectUtils;

public final class CacheLoadTask implements Runnable {
    public final TimedCache owner;
    public final ReflectUtils source;
    public final Context context;

    public CacheLoadTask(TimedCache owner, ReflectUtils source, Context context) {
        this.owner = owner;
        this.source = source;
        this.context = context;
    }

    @Override
    public final void run() {
        TimedCache owner = this.owner;
        ReflectUtils source = this.source;
        // getClass throws NullPointerException here if owner or source is null, before any timing
        // starts.
        owner.getClass();
        long uptimeMillis = SystemClock.uptimeMillis();
        source.getClass();
        synchronized (owner) {
            // The second time is read inside owner's lock, so the recorded duration includes any
            // wait for that lock.
            long uptimeMillis1 = SystemClock.uptimeMillis();
            owner.snapshot = new TimedCache.Snapshot(new HashMap<>(), uptimeMillis1 - uptimeMillis);
        }
    }
}
