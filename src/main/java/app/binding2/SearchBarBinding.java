/*
 * Holds the views of a layout with a result list, a CardView, a query EditText, a title TextView
 * and several icons and image buttons. Each view is a non-null final field set once by the
 * constructor, and getRoot exposes the root layout.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton editClose;

  @NonNull
  public final ImageView noBookIcon;

  @NonNull
  public final RecyclerView recyclerResults;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageButton searchText;

  @NonNull
  public final ImageView sortIcon;

  /** The screen's title, hidden while the search bar is open. */
  @NonNull
  public final TextView titleBar;

  /**
   * Most arguments are stored under other names: iconLeft becomes back, buttonBack becomes
   * editClose, iconSearch becomes noBookIcon, iconClear becomes searchIcon, buttonVoice becomes
   * searchText and iconMic becomes sortIcon. Several parameters share the ImageView or ImageButton
   * type, so swapping two arguments compiles but attaches the wrong view.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageButton buttonBack, @NonNull ImageView iconSearch,
      @NonNull RecyclerView recyclerResults, @NonNull CardView cardSearch,
      @NonNull EditText editQuery, @NonNull ImageView iconClear, @NonNull ImageButton buttonVoice,
      @NonNull ImageView iconMic, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.back = iconLeft;
    this.editClose = buttonBack;
    this.noBookIcon = iconSearch;
    this.recyclerResults = recyclerResults;
    this.searchCard = cardSearch;
    this.editQuery = editQuery;
    this.searchIcon = iconClear;
    this.searchText = buttonVoice;
    this.sortIcon = iconMic;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
