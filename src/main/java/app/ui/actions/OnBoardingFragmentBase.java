/*
 * Hilt base for the onboarding fragment. It supplies a Hilt-wrapped context, builds the fragment
 * component on first request, and injects the fragment through that component on the first attach.
 * The inflater and default view-model factory are also routed through Hilt so dependencies reach
 * views and view models. Any subclass must be an OnBoardingFragment, since the injection call
 * casts this to it.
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

import com.example.ebook.views.fragments.OnBoardingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class OnBoardingFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Runs its body only while no wrapper exists, so the first base context seen is the one that
     * stays wrapped.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, (Fragment) this);
            // When Hilt's getContext fix is disabled this is true, and getContext then returns the
            // wrapper even without a base context.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final Object componentLock = (Object) (new Object());
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public OnBoardingFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the volatile manager is set. The check inside
        // the lock keeps concurrent callers from building two managers.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a base context and with the fix enabled, callers get null, as for any detached
        // fragment.
        if (!(super.getContext() == null) || this.contextAvailable) {
            this.initContextWrapper();
            return (Context) this.contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Guarded by the injected flag so repeated or overloaded attach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ((OnBoardingCallback) this.generatedComponent()).accept((OnBoardingFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the Hilt wrapper as its context, which is how views inflated here reach
        // the fragment's component.
        return inflater.cloneInContext((Context) ((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, (Fragment) this)));
    }

    public OnBoardingFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // If an existing wrapper points at another activity, checkState throws
        // IllegalStateException; the wrapper is set up only after this check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");this.initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((OnBoardingCallback) this.generatedComponent()).accept((OnBoardingFragment) this);
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, letting injected view models be created
        // for this fragment.
        return DefaultViewModelFactories.getFragmentFactory((Fragment) this, super.getDefaultViewModelProviderFactory());
    }
}
