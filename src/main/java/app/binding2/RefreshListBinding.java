package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a list screen with a SwipeRefreshLayout and a nested ad binding; fields are final and set
 * only by the constructor.
 */
public final class RefreshListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * container is a ConstraintLayout here, unlike the FrameLayout container in BottomNavBinding and
   * NavContainerBinding.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Seven ImageView arguments are positional; swapping two compiles but binds the wrong view.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerBinding adContainer, @NonNull ImageView banner,
      @NonNull RecyclerView list, @NonNull ImageView image, @NonNull TextView emptyText,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ConstraintLayout container,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.banner = banner;
    this.list = list;
    this.image = image;
    this.emptyText = emptyText;
    this.image2 = image2;
    this.image3 = image3;
    this.container = container;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.swipeRefresh = swipeRefresh;
  }
}
