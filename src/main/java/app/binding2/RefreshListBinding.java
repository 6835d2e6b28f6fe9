/*
 * Holds the views of a list screen that can be pulled to refresh: a SwipeRefreshLayout, a
 * RecyclerView, an empty-state text, a container, a nested ad binding and seven images. The
 * constructor maps its generic image arguments onto named fields, and getRoot returns the stored
 * root.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView gridIc;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView listIc;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Seven ImageView arguments are assigned by position, so a swap among them compiles but binds
   * the wrong icon.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerBinding adContainer, @NonNull ImageView banner,
      @NonNull RecyclerView list, @NonNull ImageView image, @NonNull TextView emptyText,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ConstraintLayout container,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    // banner becomes back. Then image through image6 become gridIc, listIc, menu, search, selected
    // and sortIcon, in that order.
    this.back = banner;
    this.list = list;
    this.gridIc = image;
    this.emptyText = emptyText;
    this.listIc = image2;
    this.menu = image3;
    this.container = container;
    this.search = image4;
    this.selected = image5;
    this.sortIcon = image6;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
