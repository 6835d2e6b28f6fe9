package app.binding2;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds final references to the views of one layout, set only by the constructor.
 */
public final class SearchBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final RecyclerView recyclerResults;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageButton buttonVoice;

  @NonNull
  public final ImageView iconMic;

  /**
   * Four ImageView and two ImageButton parameters share types, so callers must keep this exact
   * order. A swap compiles without error.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageButton buttonBack, @NonNull ImageView iconSearch,
      @NonNull RecyclerView recyclerResults, @NonNull CardView cardSearch,
      @NonNull EditText editQuery, @NonNull ImageView iconClear, @NonNull ImageButton buttonVoice,
      @NonNull ImageView iconMic) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.buttonBack = buttonBack;
    this.iconSearch = iconSearch;
    this.recyclerResults = recyclerResults;
    this.cardSearch = cardSearch;
    this.editQuery = editQuery;
    this.iconClear = iconClear;
    this.buttonVoice = buttonVoice;
    this.iconMic = iconMic;
  }
}
