package app.support;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.c_2;

import savedstate.StateRegistry;

public final class AppCompatSavedStateProvider implements StateRegistry.StateProvider {

    public final c_2 activity;

    public AppCompatSavedStateProvider(c_2 host) {
        activity = host;
    }

    @NonNull
    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // Nothing is added to the bundle; the delegate is only required to exist.
        ActivityDelegate delegate = activity.k();
        // Throws NullPointerException when k() returned null. The bundle stays empty either way.
        delegate.getClass();
        return bundle;
    }
}
