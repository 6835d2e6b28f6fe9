package app.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked read in d() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection runs as soon as a context is available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    // lazily creates the component manager with double-checked locking
    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final ViewModelProvider.b_2 getDefaultViewModelProviderFactory() {
        ViewModelProvider.b_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.c_2 factorySource = ((DefaultViewModelFactories.a_3) a0.e_2.h(DefaultViewModelFactories.a_3.class, this)).a();
        // Wraps the default factory. requireNonNull fails early if the superclass returned null.
        return new ii.c_2(factorySource.a, Objects.requireNonNull(defaultViewModelProviderFactory), factorySource.b);
    }
}
