/*
 * Fragment base that connects an EpubFragment to Hilt dependency injection. On attach it wraps the
 * host context and lazily creates a FragmentComponentManager. It then injects the fragment through
 * EpubFragmentInjector once, guarded by the injected flag. getContext and the layout inflater
 * return the wrapped context, and the default ViewModel factory is replaced by Hilt's fragment
 * factory with the superclass factory as its delegate.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.ebook.views.fragments.EpubFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEpubFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created by initContextWrapper on the first attach or getContext call, then reused for the
     * fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
     * getContext keeps returning the wrapper even after the super context becomes null.
     */
    public boolean contextWrapperCreated;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * without taking componentLock on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so that when both onAttach overloads run the fragment is injected only
     * once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating separate managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when detached, unless the fix-disabled flag keeps the cached wrapper
        // available.
        if (super.getContext() == null && !contextWrapperCreated) {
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
        if (!injected) {
            // The casts require this instance to be an EpubFragment and the component to implement
            // EpubFragmentInjector; otherwise attaching fails with ClassCastException.
            injected = true;
            ((EpubFragmentInjector) generatedComponent()).injectEpubFragment((EpubFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper context means views inflated for this fragment get the
        // Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Rejects a second attach to a different activity, because the cached wrapper is bound to
        // the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((EpubFragmentInjector) generatedComponent()).injectEpubFragment((EpubFragment) this);
        }
    }

    public HiltEpubFragmentBase(int layoutId) {
        super(layoutId);
    }

    public HiltEpubFragmentBase() {
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
