/*
 * Hilt base class for PremiumFragment that supplies a component-aware context and injects the
 * fragment's members once. Each onAttach overload first builds the FragmentContextWrapper through
 * inject. Then, on the first attach only, it casts the generated component to
 * PremiumFragmentInjector and injects the fragment. getContext and onGetLayoutInflater hand out
 * that wrapper, and the view-model factory is wrapped by Hilt's default factory.
 */
package app.ui.actions;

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

import com.example.ebook.views.fragments.PremiumFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// Hilt base for PremiumFragment: wraps the context and injects the fragment on first attach.
public abstract class PremiumFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created by the first inject call and never replaced after that.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Set from FragmentGetContextFix.a when the wrapper is built. If true, getContext() still returns the wrapper
     * when the base context is null.
     */
    public boolean injected;
    /**
     * volatile, so that a manager published by one thread is seen fully built by other threads in
     * the unlocked read in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Never reset, so member injection runs at most once per instance, even when onAttach fires
     * more than once or through both overloads.
     */
    public boolean injectedFlag;

    public PremiumFragmentBase() {
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    public PremiumFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        // Throws IllegalStateException when a re-attach finds that the existing wrapper's activity
        // differs from the new one. The first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((PremiumFragmentInjector)this.generatedComponent()).injectPremiumFragment((PremiumFragment)this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((PremiumFragmentInjector)this.generatedComponent()).injectPremiumFragment((PremiumFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, (Fragment)this));
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With injected false this returns
        // null; with injected true it returns the earlier wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.inject();
        return this.fragmentContextWrapper;
    }

    public final void inject() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, (Fragment)this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager((Fragment)this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory((Fragment)this, super.getDefaultViewModelProviderFactory());
    }
}
