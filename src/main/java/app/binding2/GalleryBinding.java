/*
 * Holds the views of a gallery screen: a back image, a nested ad binding, a RecyclerView and grid,
 * list and search icons under a ConstraintLayout root. The constructor maps its generic image
 * arguments onto the named fields, and getRoot returns the stored root.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView gridIc;

  @NonNull
  public final ImageView listIc;

  @NonNull
  public final ImageView search;

  /**
   * image, image2, image3 and image4 become back, gridIc, listIc and search, in that order. A swap
   * among these arguments compiles but binds the wrong icon.
   */
  public GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AdContainerBinding adContainer, @NonNull RecyclerView list,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4) {
    this.rootView = rootView;
    this.back = image;
    this.adContainer = adContainer;
    this.list = list;
    this.gridIc = image2;
    this.listIc = image3;
    this.search = image4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
