/*
 * Lazily creates the activity's dependency component and injects the activity once a context is
 * available. The constructor registers the injection listener, which reads the injected flag and
 * calls generatedComponent. The default view-model factory is wrapped so that view models can
 * receive injected dependencies.
 */
package app.ui.actions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new EpubViewerInjectListener(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and lock makes concurrent first calls build
        // only one component manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // requireNonNull throws if the inherited factory is null.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultViewModelProviderFactory));
    }
}
