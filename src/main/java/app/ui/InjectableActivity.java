package app.ui;

import androidx.lifecycle.m0_2;

import java.util.Objects;

public abstract class InjectableActivity extends androidx.appcompat.app.c_2 implements li.b_2 {
    /**
     * Volatile, so the double-checked read in d() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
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
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final m0_2.b_2 getDefaultViewModelProviderFactory() {
        m0_2.b_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ii.a_2.c_2 factorySource = ((ii.a_2.a_3) a0.e_2.h(ii.a_2.a_3.class, this)).a();
        // Wraps the default factory. requireNonNull fails early if the superclass returned null.
        return new ii.c_2(factorySource.a, Objects.requireNonNull(defaultViewModelProviderFactory), factorySource.b);
    }
}
