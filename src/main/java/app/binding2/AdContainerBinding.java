/*
 * Binds the views of an ad slot whose root is a ConstraintLayout holding an ad frame and a close
 * icon. bind searches a given root for each required child in a fixed order. It stops at the first
 * one it cannot find and throws with that view's resource name; if all are found, it builds the
 * binding. Several other bindings in this package hold an instance as a nested field, and the ad
 * views are reached through it.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norronex.reader.pdf.book.ebookreader.R;

public final class AdContainerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root itself, under its own id. */
  @NonNull
  public final ConstraintLayout nativeContainerMain;

  @NonNull
  public final FrameLayout admobNativeContainerMain;

  @NonNull
  public final ImageView closeAd;

  /**
   * The arguments come in a different order from the fields: the frame is first and the root is
   * last. The one root object fills both root fields.
   */
  public AdContainerBinding(@NonNull FrameLayout adContainer, @NonNull ImageView closeAd,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.nativeContainerMain = rootView;
    this.admobNativeContainerMain = adContainer;
    this.closeAd = closeAd;
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found, and the message below names it.
    missingId: {
      id = R.id.admob_native_container_main;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close_ad;
      ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      // The loading text must also be present for bind to succeed; a root without it fails the
      // same way as one without the frame.
      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new AdContainerBinding(adContainer, closeAd, (ConstraintLayout) rootView);
    }
    // Example: if close_ad is absent, the message is the fixed prefix followed by the name
    // getResourceName returns, in the package:id/close_ad form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
