/*
 * Holds the same kinds of views as GalleryBinding: a back image, a nested ad binding, a
 * RecyclerView and grid, list and search icons under a ConstraintLayout root. getRoot returns the
 * stored root.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding {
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
   * image becomes back, and image1, image2 and image3 become gridIc, listIc and search. A swap
   * among the ImageView arguments compiles but binds the wrong icon.
   */
  public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AdContainerBinding adContainer, @NonNull RecyclerView list,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3) {
    this.rootView = rootView;
    this.back = image;
    this.adContainer = adContainer;
    this.list = list;
    this.gridIc = image1;
    this.listIc = image2;
    this.search = image3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
