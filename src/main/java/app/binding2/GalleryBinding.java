package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a gallery screen's views and a nested ad binding; fields are final and set only by the
 * constructor.
 */
public final class GalleryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * Four ImageView arguments are positional; swapping any two compiles but binds the wrong view.
   */
  public GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AdContainerBinding adContainer, @NonNull RecyclerView list,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4) {
    this.rootView = rootView;
    this.image = image;
    this.adContainer = adContainer;
    this.list = list;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }
}
