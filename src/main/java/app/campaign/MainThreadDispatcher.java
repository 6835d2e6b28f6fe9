/*
 * Hands placement events to a target on a chosen thread: each notify or request method wraps its
 * work in a Runnable and gives it to the poster picked by the constructor. Loaded and failed
 * events go through CallbackRunnable and FailureRunnable, and requestPlacement looks the name up
 * in the shared placement registry and notifies that placement's listener. NO_OP accepts every
 * call and does nothing.
 */
package app.campaign;

import android.os.Handler;
import android.os.Looper;

import com.tapjoy.TJPlacement;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ads.mediation.TypeSystemAdapter;
import dispatch.HandlerPoster;
import placement.PlacementListener;
import placement.PlacementRegistry;

public class MainThreadDispatcher {

  /**
   * Overrides all four public methods, so its null target and poster are never touched.
   */
  public static final MainThreadDispatcher NO_OP = new MainThreadDispatcher() {
    @Override
    public final void notifyClosed(String name) {
    }

    @Override
    public final void notifyLoaded(String name, ActionEvent callback) {
    }

    @Override
    public final void notifyFailed(String name, String reason, ActionEvent callback) {
    }

    @Override
    public final void requestPlacement(String name) {
    }
  };

  public final TypeSystemAdapter target;

  public final MoveFilesJob poster;

  public MainThreadDispatcher() {
    this.target = null;
    this.poster = null;
  }

  public MainThreadDispatcher(TypeSystemAdapter target) {
    this.target = target;

    Handler mainHandler;
    // The poster follows the calling thread: the main looper reuses the shared main handler,
    // another looper gets its own Handler, and only a thread with no looper falls back to the
    // checks below.
    final Looper looper = Looper.myLooper();
    if (looper != null) {
      mainHandler = (looper == Looper.getMainLooper() ) ? ColorSpaceUtils.getMainHandler() : new Handler(looper);
    } else {
      mainHandler = null;
    }
    if (mainHandler != null) {
      poster = new HandlerPoster(mainHandler, 3);
      mainHandler.getLooper();
    } else {
      // no looper on this thread: post directly when already on the main thread
      Thread currentThread = Thread.currentThread();
      Reference<?> mainRef = (WeakReference<?>) Posters.mainThread.threadRef;

      if (currentThread == (mainRef != null ? mainRef.get() : null)) {
        poster = Posters.direct;
      } else {
        Handler handler = ColorSpaceUtils.getMainHandler();
        poster = new HandlerPoster(handler, 3);
      }
    }
  }

  public void notifyClosed(final String name) {
    poster.post(new Runnable() {
      @Override
      public void run() {
        // Only checks that a target exists; a null target throws NullPointerException on the
        // poster's thread.
        target.getClass();
      }
    });
  }

  public void notifyLoaded(final String name, final ActionEvent callback) {
    poster.post(new CallbackRunnable(this, name, callback));
  }

  public void notifyFailed(final String name, final String reason, final ActionEvent callback) {
    poster.post(new FailureRunnable(this, name, reason, callback));
  }

  public void requestPlacement(final String placementName) {
    poster.post(new Runnable() {
      @Override
      public void run() {
        TypeSystemAdapter typeSystemAdapter = target;
        String str = placementName;
        typeSystemAdapter.getClass();
        KeyValueMap<String, TJPlacement> placements = PlacementRegistry.placements;

        TJPlacement apiPlacement;
        // The lookup holds the registry's lock, but the listener is called after it is released;
        // an unknown name or a placement with no listener does nothing.
        synchronized (placements) {
          apiPlacement = placements.get(str);
        }
        if (apiPlacement != null) {
          PlacementListener placementListener = apiPlacement.c;
          if (placementListener != null) {
            placementListener.notifyPlacement(apiPlacement);
          }
        }
      }
    });
  }
}
