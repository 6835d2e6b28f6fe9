/*
 * Base class that wraps a SearchOnlineFragment's context and layout inflater in Hilt's fragment
 * wrappers and builds the fragment component lazily. On the first attach it casts that component
 * to SearchOnlineCallback and passes this fragment to onSearchReady, exactly once. getContext
 * returns the wrapper only after an attach has built it, and a subclass that is not a
 * SearchOnlineFragment fails the cast during attach.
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

import com.example.ebook.views.fragments.SearchOnlineFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSearchFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and then reused; a later attach must have the same activity behind
     * it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile together with lock makes creation double-checked, so every caller sees a single
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    public boolean injected = false;
    /**
     * Set on the first attach so that onSearchReady runs once, even though both onAttach overloads
     * can run for one attach.
     */
    public boolean injectedFlag = false;

    public HiltSearchFragmentBase() {
        this.lock = new Object();
    }

    public HiltSearchFragmentBase(int layoutId) {
        super(layoutId);
        this.lock = new Object();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both saw null still create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // injected stores whether the get-context fix is disabled; getContext uses it when
            // there is no base context.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, which is the case before attach, null is returned unless injected
        // is true; in that case the wrapper made at attach is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt context wrapper, so views inflated through it are
        // tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Attaching again under a different activity fails with IllegalStateException. The first
        // attach has no wrapper yet and always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // androidx's onAttach(Context) calls this overload when an activity hosts the fragment, so
        // this flag stops the second overload from calling onSearchReady again.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((SearchOnlineCallback) generatedComponent()).onSearchReady((SearchOnlineFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // When an activity hosts the fragment, this super call also runs onAttach(Activity), and
        // the wrapper check and the flag turn the repeated steps below into no-ops.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((SearchOnlineCallback) generatedComponent()).onSearchReady((SearchOnlineFragment) this);
        }
    }
}
