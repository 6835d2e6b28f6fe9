/*
 * Holds views that were already found for a card layout: a ConstraintLayout root, a cover image,
 * an action button and a description text. The constructor only stores the four references it is
 * given and does no lookup or checking of its own.
 */
package app.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView description;

  public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull Button actionButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.cover = cover;
    this.actionButton = actionButton;
    this.description = description;
  }
}
