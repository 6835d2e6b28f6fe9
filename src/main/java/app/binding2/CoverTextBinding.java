/*
 * Holds a ConstraintLayout root with a cover image and one text view. The constructor stores the
 * three references it receives, in the same order as the fields.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CoverTextBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView text;

  public CoverTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cover = cover;
    this.text = text;
  }
}
