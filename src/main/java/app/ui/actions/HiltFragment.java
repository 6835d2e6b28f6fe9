/*
 * Provides the Hilt plumbing for SearchFileFragment: a lazily created FragmentComponentManager, a
 * Hilt context wrapper around the host context, and a view model factory routed through Hilt. Both
 * onAttach overloads build the wrapper and, on the first attach only, pass the fragment to the
 * generated component's onSearchFileFragmentReady. getContext and onGetLayoutInflater return
 * wrapped contexts, so lookups and inflated views go through Hilt's component.
 */
package app.ui.actions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.example.ebook.views.fragments.SearchFileFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base for SearchFileFragment: wraps the context and injects once on attach.
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injectedInAttach = false;

    public HiltFragment() { }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is built once from the base context; the injected field then records whether
        // Hilt's getContext fix is disabled, and getContext reads that flag.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the fix flag is set, null is returned
        // instead of building a wrapper from it.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injectedInAttach makes injection happen only once even if onAttach runs again; both
        // overloads share the flag.
        if (!injectedInAttach) {
            injectedInAttach = true;
            ((SearchFileCallback) generatedComponent()).onSearchFileFragmentReady((SearchFileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so that views it inflates receive the
        // wrapped context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = this.contextWrapper;
        // Attaching again to a different activity fails this check with IllegalStateException,
        // since the wrapper is tied to the first activity.
        Preconditions.checkState((wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injectedInAttach) {
            injectedInAttach = true;
            ((SearchFileCallback) generatedComponent()).onSearchFileFragmentReady((SearchFileFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models can be created, with other view
        // models falling back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
