/*
 * Gives direct, non-null access to the views of a layout that has a cover image, a card, a text
 * input, a list, an image button and a nested AdContainerBinding. Two of these views can be
 * reached under two field names each.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ConstraintLayout rootCard;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final AdContainerBinding toolbar;

  @NonNull
  public final ImageButton filterSearch;

  /** The same views under the names of their ids. */
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText searchEdit;

  /**
   * The back field refers to the same object as imageCover, and searchEdit refers to the same
   * object as editInput. A listener or state change made through one name shows through the other,
   * because both names hold the same object.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCover,
      @NonNull ConstraintLayout rootCard, @NonNull EditText editInput,
      @NonNull RecyclerView recyclerItems, @NonNull AdContainerBinding toolbar, @NonNull ImageButton filterSearch) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.rootCard = rootCard;
    this.editInput = editInput;
    this.recyclerItems = recyclerItems;
    this.toolbar = toolbar;
    this.filterSearch = filterSearch;
    this.back = imageCover;
    this.searchEdit = editInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
