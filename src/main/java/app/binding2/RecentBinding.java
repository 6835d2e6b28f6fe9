/*
 * Keeps the recent-books screen's toolbar icons, title, list, empty-state layout and ad slot
 * together for the screen's code, with getRoot returning the outer layout.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the recent-books screen's views and its nested ad binding; fields are final and set once.
 */
public final class RecentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gridIc;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView listIc;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final AdContainerBinding adBinding;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView selected;

  /**
   * The arguments run in field order. Adjacent ImageView pairs (back and gridIc, listIc and menu,
   * search and selected) mean a swap within a pair still compiles and wires the wrong icon.
   */
  public RecentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView gridIc, @NonNull TextView title, @NonNull ImageView listIc,
      @NonNull ImageView menu, @NonNull ConstraintLayout emptyState,
      @NonNull AdContainerBinding adBinding, @NonNull RecyclerView recycler,
      @NonNull ImageView search, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.back = back;
    this.gridIc = gridIc;
    this.title = title;
    this.listIc = listIc;
    this.menu = menu;
    this.emptyState = emptyState;
    this.adBinding = adBinding;
    this.recycler = recycler;
    this.search = search;
    this.selected = selected;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
