/*
 * Hilt base class for RecentFragment that supplies a component-aware context and injects the
 * fragment's members once. Each onAttach overload calls inject to build the
 * FragmentContextWrapper. Then, if injection has not yet run, it casts the generated component to
 * RecentFragmentCallback and passes the fragment to attachToFragment. getContext and the cloned
 * layout inflater hand out that wrapper, and view models come from Hilt's wrapped factory.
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

import com.example.ebook.views.fragments.RecentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// Hilt base for RecentFragment: wraps the context and injects the fragment on first attach.
public abstract class RecentFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Set once by inject from the base context present at that moment; later calls keep this same
     * instance.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Set from FragmentGetContextFix.a when the wrapper is built. When true, getContext() returns the wrapper
     * even with no base context.
     */
    public boolean injected;
    /**
     * This field is first read without the lock, so volatile is needed for other threads to see
     * the manager only after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards the one-time call to attachToFragment. It is never cleared, so a second attach skips
     * injection.
     */
    public boolean injectedFlag;

    public RecentFragmentBase() {
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    public RecentFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        // On a repeated attach, the activity behind the existing wrapper must be the same instance
        // as the new activity, or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((RecentFragmentCallback)this.generatedComponent()).attachToFragment((RecentFragment)this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((RecentFragmentCallback)this.generatedComponent()).attachToFragment((RecentFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives the inflated views the wrapped context rather than
        // the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, (Fragment)this));
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach, the base context is null, so this returns null unless
        // injected was set to true when the wrapper was built.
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
