/*
 * Hilt base for FeedBackScreenShotFragment. It lazily creates the fragment component, supplies a
 * Hilt context wrapper to getContext and to the layout inflater, and injects the fragment on its
 * first attach. The generated component must be castable to FeedBackScreenShotFragmentInjector and
 * this instance to FeedBackScreenShotFragment, otherwise onAttach throws ClassCastException.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFeedBackScreenShotFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * The field is read outside the lock, so volatile is needed for the null check to see a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean contextWrapperReady;
    public boolean injected = false;

    public HiltFeedBackScreenShotFragmentBase() {
    }

    public HiltFeedBackScreenShotFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: at most one FragmentComponentManager is created per fragment,
        // and calls after the first one skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Later calls keep the first wrapper, so the context and the flag stay fixed for the
        // lifetime of this instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: before onAttach, the base context is null and the flag is false, so null is
        // returned; after attach, the wrapper is returned.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The flag is raised first, so any later onAttach call on this instance skips
            // injection.
            this.injected = true;
            ((FeedBackScreenShotFragmentInjector) generatedComponent()).injectInto((FeedBackScreenShotFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentWrapper = this.contextWrapper;
        // Stops a wrapper built for one activity from being reused under another; a mismatch
        // throws IllegalStateException with the message shown.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FeedBackScreenShotFragmentInjector) generatedComponent()).injectInto((FeedBackScreenShotFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one, so view models obtained through this fragment
        // can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
