package binding;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.example.ebook.MyApplication;

import app.di.BindingModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application's Hilt base: owns the application component (BindingModule) and injects the
 * application before its own onCreate runs.
 */
public abstract class CbView extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new BindingModule(CbView.this));
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injected first, so MyApplication's onCreate already finds its fields set.
        if (!injected) {
            injected = true;
            ((MyApplicationInjector) generatedComponent()).injectMyApplication((MyApplication) this);
        }
        super.onCreate();
    }
}
