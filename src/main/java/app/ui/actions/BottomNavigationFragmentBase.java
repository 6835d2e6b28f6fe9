/*
 * Hilt base for the bottom navigation fragment. It builds one component manager on demand, wraps
 * the fragment's context for Hilt, and injects the fragment once on its first attach. Both
 * onAttach overloads call initContextWrapper and then, guarded by the injected flag, pass the
 * fragment to BottomNavigationCallback from generatedComponent(). getContext and
 * onGetLayoutInflater hand out wrapped contexts, and getDefaultViewModelProviderFactory routes
 * view model creation through Hilt's factory.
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

import com.example.ebook.views.fragments.BottomNavigationFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for {@link BottomNavigationFragment}: wraps the context and injects the fragment on attach.
 */
public abstract class BottomNavigationFragmentBase extends Fragment
        implements GeneratedComponentManager {

    /**
     * Built once by initContextWrapper from the host context and kept afterwards; getContext
     * returns this object, not the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Result of the FragmentGetContextFix check. When it is false and the host context is gone,
     * getContext returns null instead of the old wrapper.
     */
    public boolean contextSupported;

    /**
     * Volatile with double-checked locking in generatedComponent(), so exactly one FragmentComponentManager is created even if threads
     * race.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor used only for the second null check in generatedComponent; the fast path reads the
     * volatile field without locking.
     */
    public final Object componentLock = new Object();

    /**
     * Set to true before the callback runs, so a later attach through either overload does not
     * inject again.
     */
    public boolean injected = false;

    public BottomNavigationFragmentBase() {
      super();
    }

    public BottomNavigationFragmentBase(int contentLayoutId) {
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
        // Only the first call builds the wrapper and later calls keep it, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            contextWrapper =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextSupported = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null here unless the fix is disabled; in that case the wrapper
        // is still created or returned.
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
      initContextWrapper();
      if (!injected) {
          injected = true;
          ((BottomNavigationCallback) generatedComponent()).accept((BottomNavigationFragment) this);
      }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // The condition holds on the first attach (no wrapper yet), or when FragmentComponentManager.b of the existing
      // wrapper is this same activity.
      Preconditions
              .checkState(contextWrapper == null
              || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.");
      initContextWrapper();
      if (!injected) {
          injected = true;
          ((BottomNavigationCallback) generatedComponent()).accept((BottomNavigationFragment) this);
      }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a wrapped context, so views inflated for this fragment can reach
      // the fragment's Hilt component.
      return inflater
              .cloneInContext(
                  (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models without Hilt bindings still come
        // from the default factory.
        return DefaultViewModelFactories
                .getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }
}
