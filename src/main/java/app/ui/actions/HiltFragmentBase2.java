/*
 * Base fragment that wires Hilt injection into FavouriteFragment. On the first onAttach, it lazily
 * builds the fragment component, wraps the host context, and passes this fragment, cast to
 * FavouriteFragment, to the component's accept. getContext and onGetLayoutInflater hand out the
 * Hilt context wrapper, and the view-model factory is replaced with Hilt's so injected view models
 * resolve. Any subclass other than FavouriteFragment fails with ClassCastException on its first
 * attach.
 */
package app.ui.actions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.ebook.views.fragments.FavouriteFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase2 extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean injected;
    /**
     * Makes injection happen once per instance, even though both onAttach overloads can run.
     */
    public boolean injectionDone;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltFragmentBase2() {
        injectionDone = false;
    }

    public HiltFragmentBase2(int layoutId) {
        super(layoutId);
        injectionDone = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        // Only the first call creates the wrapper, and later attaches reuse it; this is why
        // onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the fix flag is off, this reports no context, as a
        // plain Fragment would.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injectionDone) {
            injectionDone = true;
            // The generated component must implement FavouriteCallback, or this cast throws.
            FavouriteCallback packageHelper = (FavouriteCallback) generatedComponent();
            packageHelper.accept((FavouriteFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle forward) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(forward);
        // The inflater is cloned around a Hilt wrapper so that views inflated by this fragment can
        // reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects a re-attach to a different activity, because the cached wrapper still points at
        // the first one; a retained fragment would trip this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injectionDone) {
            injectionDone = true;
            FavouriteCallback packageHelper = (FavouriteCallback) generatedComponent();
            packageHelper.accept((FavouriteFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models get their dependencies, falling back to
        // the default factory for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
