/*
 * Keeps a root layout, a text label, a progress bar and a nested AdContainerBinding as final
 * fields that the constructor sets once; getRoot returns the root.
 */
package app.binding2;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView letsStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdContainerBinding splashNative;

  /**
   * Each argument is stored in the field that has the same name.
   */
  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView letsStart,
      @NonNull ProgressBar progressBar, @NonNull AdContainerBinding splashNative) {
    this.rootView = rootView;
    this.letsStart = letsStart;
    this.progressBar = progressBar;
    this.splashNative = splashNative;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
