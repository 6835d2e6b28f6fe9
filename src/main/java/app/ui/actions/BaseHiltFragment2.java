/*
 * Base fragment that connects Hilt injection to the fragment lifecycle. generatedComponent()
 * builds one FragmentComponentManager on demand, and injectIfNeeded() wraps the host context a
 * single time. getContext() and onGetLayoutInflater() hand out that wrapper. On the first
 * onAttach, the component is cast to OnlineBookFragmentListener and receives this fragment cast to
 * OnlineBookFragment, so any other subclass fails there with ClassCastException.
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

import com.example.ebook.views.fragments.OnlineBookFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment2 extends Fragment implements GeneratedComponentManager {

    /**
     * volatile so that the unlocked first check in generatedComponent() sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager = null;

    public final Object componentLock = new Object();

    /**
     * In AndroidX, super.onAttach(Context) calls onAttach(Activity) when an activity hosts the
     * fragment, so both overloads reach this check; the flag keeps onFragmentAttached to one call.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read at the same moment the wrapper is made; when true, getContext() keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean disableGetContext;

    public BaseHiltFragment2() {
    }

    public BaseHiltFragment2(final int n) {
        super(n);
    }

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock means two threads that both pass the first
                // check still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Creates the context wrapper on first use.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // super.getContext() is used because this class's getContext() calls back into this
            // method.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and the flag is still false, so null is returned
        // and no wrapper is made.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.injectIfNeeded();
        return this.contextWrapper;
    }


    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((OnlineBookFragmentListener) this.generatedComponent()).onFragmentAttached((OnlineBookFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(
                 FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((OnlineBookFragmentListener) this.generatedComponent()).onFragmentAttached((OnlineBookFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defp = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defp);
    }
}
