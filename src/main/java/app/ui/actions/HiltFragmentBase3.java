/*
 * An abstract Fragment base that attaches a Hilt component to the fragment and runs a one-time
 * injection callback. The component manager is built lazily. The host context is wrapped once, so
 * getContext and inflated views see the fragment's component. On the first onAttach the component
 * is cast to FeatureFragmentCallback and receives this fragment cast to FeatureFragment, so
 * subclasses must be FeatureFragments. Each onAttach overload wraps the context before injecting,
 * and injectionDone makes the callback run at most once. View models come from Hilt's default
 * factory, which wraps the fragment's own factory.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.ebook.views.fragments.FeatureFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase3 extends Fragment implements GeneratedComponentManager {
  /**
   * Stays null until ensureContextWrapper first runs; after that it is never replaced.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix's result for the first host context. getContext reads it to decide
   * whether to return null when the fragment has no host.
   */
  public boolean injected;

  /**
   * volatile makes the double-checked read in generatedComponent see a fully built manager from
   * any thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the callback runs, so a later onAttach skips injection. Both overloads can run
   * during one attach.
   */
  public boolean injectionDone = false;

  public HiltFragmentBase3() {}

  public HiltFragmentBase3(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Lazily creates the component manager (double-checked locking) and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Only the first call builds the wrapper, around whatever host context exists at that moment;
   * injected keeps FragmentGetContextFix's verdict on that same context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // super.getContext() is the same host context passed to createContextWrapper just above.
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null, unless the first context passed FragmentGetContextFix; in that
    // case the earlier wrapper is still returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injectionDone) {

      // The flag is raised first, so even if the callback throws, injection is not attempted again
      // on a later attach.
      injectionDone = true;
      ((FeatureFragmentCallback) generatedComponent()).onFeatureSelected((FeatureFragment) this);

    }
  }

  @Override
  @CallSuper

  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity throws IllegalStateException, because the wrapper is
    // bound to the first activity and is never rebuilt.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {

      injectionDone = true;
      ((FeatureFragmentCallback) generatedComponent()).onFeatureSelected((FeatureFragment) this);

    }
  }

  /**
   * Returns an inflater whose context is wrapped for this fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext gives views inflated through this inflater the wrapped context rather than
    // the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is used where it applies; otherwise the fragment's normal default factory is
    // used.
    return DefaultViewModelFactories
        .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
