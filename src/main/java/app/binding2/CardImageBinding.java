/*
 * Pairs a CardView root with the ImageView inside it. The root is stored in the field card, and
 * callers reach it through that field.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardImageBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView image) {
    this.card = rootView;
    this.image = image;
  }
}
