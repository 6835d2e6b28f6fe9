/*
 * Shares one owner object across several unrelated callbacks, and each callback casts owner to the
 * type it needs, so an instance works only for the callback that matches what it was built with.
 * As a playback callback it reports restored DRM keys, and as a failure listener it passes the
 * exception to RemoteConfigManager.b. When an analytics connector appears, it registers an event
 * subscriber and moves queued events onto live logging. b(boolean) reacts to visibility changes of
 * a tracked view.
 */
package app.media.events;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.my.target.t1_2;
import com.my.target.z1_2;

import app.campaign.ColorSpaceUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ads.view.Log2;

import analytics.AnalyticsHub;
import analytics.ListenerRegistration;

import breadcrumbs.PendingEvent;

import crashanalytics.AnalyticsEventSubscriber;
import crashanalytics.DeferredAnalyticsState;

import deferred.Analytics;
import deferred.DeferredProvider;

import listeners.CallbackHolder;

import logging.BreadcrumbReceiver;
import logging.ConnectorEventLogger;
import logging.TimedEventLogger;

import observers.StateObserver;

public final class ViewabilityAnalyticsHandler
    implements CallbackHolder.Callback,
        StateObserver,
        DeferredProvider.Handler,
        OnFailureListener,
        z1_2.a_2 {
  /**
   * Its runtime type decides which callbacks can run: RemoteConfigManager for onFailure,
   * DeferredAnalyticsState for onAnalyticsConnectorAvailable, and t1_2 for b.
   */
  public final Object owner;

  @Override
  public void invoke(Object o) {
    ((PlaybackEventListener) o).onDrmKeysRestored();
  }

  @Override
  public void onFailure(Exception exception) {
    RemoteConfigManager.b((RemoteConfigManager) owner, exception);
  }

  @Override
  public void onAnalyticsConnectorAvailable(Analytics analyticsProvider) {
    DeferredAnalyticsState crashlytics = (DeferredAnalyticsState) owner;
    ColorSpaceUtils.INSTANCE.debug(
        "AnalyticsConnector now available.");

    AnalyticsHub analyticsConnector =
        (AnalyticsHub) analyticsProvider.get();
    ConnectorEventLogger firebase = new ConnectorEventLogger(analyticsConnector);
    AnalyticsEventSubscriber subscriber = new AnalyticsEventSubscriber();
    AnalyticsEventSubscriber subscriber2 = subscriber;
    // Registration is tried under the "clx" origin first, and a null result means it did not
    // succeed.
    ListenerRegistration registration =
        analyticsConnector.registerListener("clx", subscriber2);

    if (registration == null) {
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d(
            "FirebaseCrashlytics",
            "Could not register AnalyticsConnectorListener with Crashlytics origin.",
            null);
      }
      // Falls back to the "crash" origin; only when this fallback succeeds is the warning about a
      // newer analytics SDK logged.
      registration = analyticsConnector.registerListener("crash", subscriber2);
      if (registration != null) {
        Log.w(
            "FirebaseCrashlytics",
            "A new version of the Google Analytics for Firebase SDK is now"
                + " available. For improved performance and compatibility with"
                + " Crashlytics, please update to the latest version.",
            null);
      }
    }

    if (registration != null) {
      ColorSpaceUtils.INSTANCE.debug(
          "Registered Firebase Analytics listener.");
      // The receiver takes the replayed queued events, and the logger wraps the connector with a
      // millisecond time unit.
      BreadcrumbReceiver asyncEventLogger =
          new BreadcrumbReceiver();
      TimedEventLogger analyticsDeferredProxy =
          new TimedEventLogger(
              firebase, TimeUnit.MILLISECONDS);
      // Replay and swap happen under one lock on the state, so code synchronizing on the same
      // object never sees the new receiver before the queued events have been fed to it.
      synchronized (crashlytics) {
        for (PendingEvent event :
            (ArrayList<PendingEvent>) crashlytics.pendingEvents) {
          asyncEventLogger.receive(event);
        }
        // The subscriber and the shared state get the same receiver and logger, so both paths
        // report to one place from here on.
        subscriber2.eventReceiver = asyncEventLogger;
        subscriber2.eventLogger = analyticsDeferredProxy;
        crashlytics.eventReceiver = asyncEventLogger;
        crashlytics.eventLogger = analyticsDeferredProxy;
      }
    } else {
      // When both origins fail, nothing is swapped and pendingEvents is left as it was.
      ColorSpaceUtils.INSTANCE.warn(
          "Could not register Firebase Analytics listener; a listener is already"
              + " registered.",
          null);
    }
  }

  public ViewabilityAnalyticsHandler(Object owner) {
    this.owner = owner;
  }

  /**
   * Returns early and drops d when the help view is gone, or when it is no longer directly
   * attached to the view from c; otherwise it branches on visibility.
   */
  public void b(boolean isVisible) {
    t1_2 viewabilityTracker =
        (t1_2) owner;
    z1_2 helpView =
        viewabilityTracker.d == null
            ? null
            : (z1_2) viewabilityTracker.d.get();

    // A null d and a d that yields null both end here; resetting d to null sends later calls
    // straight down this path.
    if (helpView == null) {
      Log2.debug("ViewabilityTracker", "help view is null");
      viewabilityTracker.d = null;
      return;
    }

    ViewParent viewParent = helpView.getParent();

    View rootView =
        viewabilityTracker.c == null
            ? null
            : (View) viewabilityTracker.c.get();

    // Also true when c yields nothing, since rootView is then null and cannot equal a non-null
    // parent; the help view's listener is removed, and d is cleared and then dropped.
    if (viewParent == null || viewParent != rootView) {
      Log2.debug(
          "ViewabilityTracker", "onStateChanged viewParent is null or not equals to rootView");

      helpView.setStateChangedListener(null);

      viewabilityTracker.d.clear();
      viewabilityTracker.d = null;
      return;
    }

    Log2.debug("ViewabilityTracker", "onViewVisibilityChanged = " + isVisible);

    // f.a(g) on the visible path needs a to be true, while the hidden path always calls f.c(g)
    // before b(false, 0f, rootView).
    if (isVisible) {
      viewabilityTracker.c();
      if (viewabilityTracker.a) {
        viewabilityTracker.f.a(viewabilityTracker.g);
      }
    } else {
      viewabilityTracker.f.c(viewabilityTracker.g);
      viewabilityTracker.b(false, 0f, rootView);
    }
  }
}
