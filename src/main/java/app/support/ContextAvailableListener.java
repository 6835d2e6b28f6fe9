/*
 * When a context becomes available, prepares the host's delegate, consumes the restored saved
 * state stored under the appcompat key, and only then calls the delegate's onCreate, so onCreate
 * runs after both of the earlier steps.
 */
package app.support;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.c_2;

import contextaware.ContextAwareListener;

public final class ContextAvailableListener implements ContextAwareListener {
    public final c_2 activity;

    public ContextAvailableListener(c_2 host) {
        activity = host;
    }

    @Override
    public void onContextAvailable(@NonNull Context c) {
        ActivityDelegate delegate = activity.k();
        delegate.prepare();
        activity
                .getSavedStateRegistry()
                .consumeRestoredState("androidx:appcompat");
        delegate.onCreate();
    }
}
