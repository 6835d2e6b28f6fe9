/*
 * Bundles a root ConstraintLayout, a back ImageView and a ZoomAbleImageView as final fields, each
 * filled once by the constructor.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.ebook.utils.ZoomAbleImageView;

public final class ImageViewerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ZoomAbleImageView coverImage;

  /**
   * The imageBackdrop argument is kept as back, and imageZoom is kept as coverImage.
   */
  public ImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBackdrop, @NonNull ZoomAbleImageView imageZoom) {
    this.rootView = rootView;
    this.back = imageBackdrop;
    this.coverImage = imageZoom;
  }
}
