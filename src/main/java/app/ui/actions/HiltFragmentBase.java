/*
 * Base fragment that connects a fragment to Hilt injection. It lazily builds one component manager
 * per fragment and wraps the host context so that getContext and inflated views see the Hilt
 * context. It injects once, on first attach, by binding itself to the component as a
 * ShowCoverFragment. Both onAttach overloads share the injectionDone flag, so whichever runs first
 * injects and the other skips. The default ViewModel factory is wrapped so that Hilt can supply
 * view models.
 */
package app.ui.actions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.ebook.views.fragments.ShowCoverFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Subclasses must be ShowCoverFragment instances, because attach casts this to that type; any
 * other subclass throws ClassCastException on first attach.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager { public HiltFragmentBase() { this.componentLock = new Object(); this.injectionDone = false; }
    public HiltFragmentBase(int layoutId) { super(layoutId); this.componentLock = new Object(); this.injectionDone = false; }
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Comes from the get-context-fix flag. When true, getContext does not return null early while
     * the fragment has no base context.
     */
    public boolean injected;
    /**
     * The field is volatile so that the double-checked lock in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injectionDone;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper is created only once and later calls keep it, which is why onAttach(Activity)
     * rejects reattaching to a different activity.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // This flag stops a second injection when both attach overloads run or the fragment is
        // attached again.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CoverCallback) generatedComponent()).bindCover((ShowCoverFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext gives views inflated by this fragment the Hilt-wrapped context instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // An existing wrapper must belong to the same activity that is attaching now; otherwise
        // checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CoverCallback) this.generatedComponent()).bindCover((ShowCoverFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
