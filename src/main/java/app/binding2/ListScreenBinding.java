/*
 * Holds the views of a list screen: a RecyclerView, a nested ad binding, a header text, a panel
 * and seven images under a ConstraintLayout root. Each image and the text are also stored under a
 * second name, so two fields can point to one object. getRoot returns the stored root.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  /** The same views under the names of their ids. */
  @NonNull
  public final ImageView back, gridIc, listIc, menu, search, selected, sortIcon;

  @NonNull
  public final TextView headerTx;

  /**
   * Seven ImageView arguments are assigned by position, so a swap among them compiles but binds
   * the wrong icon.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerBinding adContainer, @NonNull RecyclerView list,
      @NonNull ImageView image, @NonNull ImageView image2, @NonNull TextView text,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ConstraintLayout panel,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.list = list;
    this.image = image;
    this.image2 = image2;
    this.text = text;
    this.image3 = image3;
    this.image4 = image4;
    this.panel = panel;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    // Aliases: back is image, gridIc is image2, listIc is image3, menu is image4, search is
    // image5, selected is image6 and sortIcon is image7. headerTx is text. For example, setting
    // headerTx's text changes text.
    this.back = image;
    this.gridIc = image2;
    this.headerTx = text;
    this.listIc = image3;
    this.menu = image4;
    this.search = image5;
    this.selected = image6;
    this.sortIcon = image7;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
