package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Unlike most bindings here, the root is a CardView, not a ConstraintLayout.
 */
public final class CardImageBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }
}
