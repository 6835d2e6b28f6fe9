/*
 * Holds one lazily created instance per process, built with double-checked locking. It carries a
 * main-thread Handler, a concurrent cache and the current Activity.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final class MediationContext {
    /**
     * volatile is needed so another thread never sees a partly built instance through the
     * unsynchronized first check.
     */
    public static volatile MediationContext instance;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ConcurrentHashMap<String, Object> cache;
    public Activity activity;

    public MediationContext() {
        cache = new ConcurrentHashMap<>();
    }

    public static MediationContext getInstance() {
        if (instance == null) {
            synchronized (MediationContext.class) {
                if (instance == null) {
                    instance = new MediationContext();
                }
            }
        }
        return instance;
    }

    /**
     * activity must be assigned first; while it is null this call throws a NullPointerException.
     */
    public final Context getAppContext() {
        return activity.getApplicationContext();
    }
}
