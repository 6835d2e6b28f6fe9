package app.binding2;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdContainerBinding toolbar;

  /**
   * Each parameter has a distinct type, so the compiler rejects misordered arguments.
   */
  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textMessage,
      @NonNull ProgressBar progressBar, @NonNull AdContainerBinding toolbar) {
    this.rootView = rootView;
    this.textMessage = textMessage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
