/*
 * Hilt base for the language fragment. It wraps the fragment's context in a Hilt context wrapper,
 * creates the fragment component lazily, and on first attach asks that component to inject the
 * fragment. getContext, the layout inflater and the view-model factory all go through Hilt, so
 * views and view models obtained here can receive dependencies. The concrete subclass must be a
 * LanguageFragment, because injection casts this to that type.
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

import com.example.ebook.views.fragments.LanguageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase5 extends Fragment implements GeneratedComponentManager {

    /**
     * The wrapper is created only once, from the base context present at that moment; later calls
     * keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, (Fragment) this);
            // Records Hilt's getContext fix setting; when the fix is disabled, getContext keeps
            // returning the wrapper even after the base context is gone.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final Object componentLock = (Object) (new Object());
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public HiltFragmentBase5() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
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
        // Returns null when there is no base context and the fix is enabled, matching a detached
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
        // The injected flag limits injection to once per instance, even if both onAttach overloads
        // run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((LanguageFragmentCallback) this.generatedComponent()).onLanguageChosen((LanguageFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating views with the wrapped context lets Hilt-aware views in this fragment find its
        // component.
        return inflater.cloneInContext((Context) ((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, (Fragment) this)));
    }

    public HiltFragmentBase5(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;

        // A wrapper already bound to a different activity means this instance was reattached
        // elsewhere. checkState then throws IllegalStateException with the message below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LanguageFragmentCallback) this.generatedComponent()).onLanguageChosen((LanguageFragment) this);
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models requested from
        // this fragment can be injected.
        return DefaultViewModelFactories.getFragmentFactory((Fragment) this, super.getDefaultViewModelProviderFactory());
    }
}
