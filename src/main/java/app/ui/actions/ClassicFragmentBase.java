/*
 * Hilt base for the classic fragment. It creates a single component manager on demand, gives the
 * fragment and its inflated views a context wrapped for Hilt, and performs member injection by
 * passing the fragment to ClassicFragmentCallback.onClassicFragmentReady. Either onAttach overload
 * can trigger that injection; whichever runs first sets the injected flag, so the other does
 * nothing. View models come from Hilt's fragment factory, which delegates to the default factory.
 */
package app.ui.actions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.example.ebook.views.fragments.ClassicFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for {@link ClassicFragment}: wraps the context and injects the fragment on attach.
 */
public abstract class ClassicFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile with double-checked locking in d(), so exactly one FragmentComponentManager is ever created.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock for the slow path of generatedComponent; once the volatile field is set, later calls
     * read it without synchronizing.
     */
    public final Object componentLock = new Object();

    /**
     * Flipped before the callback, so re-attaching the same instance never injects a second time.
     */
    public boolean injected = false;

    public ClassicFragmentBase() {
        super();
    }

    public ClassicFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The first call fixes the wrapper to whatever context is present at that moment; later
        // calls change nothing.
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextSupported = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach this returns null only while contextSupported is false; otherwise the
        // existing wrapper keeps being handed out.
        if (super.getContext() == null && !contextSupported) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so getContext already returns it while
        // dependencies are being supplied.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ClassicFragmentCallback) generatedComponent()).onClassicFragmentReady((ClassicFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, or when FragmentComponentManager.b of the existing wrapper is this
        // activity.
        Preconditions
                .checkState(contextWrapper == null
                                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ClassicFragmentCallback) generatedComponent()).onClassicFragmentReady((ClassicFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater request is cloned around a fresh wrapper, so layouts inflated by this
        // fragment resolve Hilt bindings through it.
        return inflater
                .cloneInContext(
                        FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wrapper around the host context that getContext returns; it is null until the first
     * initContextWrapper call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Cached FragmentGetContextFix result, read once at the moment the wrapper is created.
     */
    public boolean contextSupported;
}
