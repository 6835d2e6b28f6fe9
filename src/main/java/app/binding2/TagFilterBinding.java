/*
 * Holds the views of a filter layout as non-null final fields set once by the constructor. The
 * views include chips, arrow icons, nested layouts, a search field, a tag list, a header text and
 * a nested AdContainerBinding. Callers reach the views through these fields and the root layout
 * through getRoot.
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

import com.google.android.material.chip.Chip;

public final class TagFilterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ImageView authorArrow;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final ConstraintLayout containerTags;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final TextView doneTx;

  @NonNull
  public final ImageView filterBack;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageButton filterSearch;

  @NonNull
  public final ImageView genreArrow;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final ImageView languageArrow;

  @NonNull
  public final Chip chipFourth;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final ConstraintLayout noSearchLayout;

  @NonNull
  public final AdContainerBinding onlineSearchNative;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView recyclerTags;

  /** The header, which shows the quick filter last chosen. */
  @NonNull
  public final TextView typing;

  /**
   * Parameters map by position: imageCover becomes authorArrow, imageTag becomes back, textTitle
   * becomes doneTx, imageSecond becomes filterBack and containerOne becomes filterLayout.
   * buttonMenu becomes filterSearch, imageThird becomes genreArrow, imageFourth becomes
   * languageArrow, containerThree becomes languageLayout, containerFour becomes noSearchLayout,
   * toolbar becomes onlineSearchNative and editSearch becomes searchEdit. containerTwo keeps its
   * own name. With five ImageViews and six non-root ConstraintLayouts in the list, a swapped
   * argument still compiles.
   */
  public TagFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTop, @NonNull ImageView imageCover,
      @NonNull CardView cardInfo, @NonNull Chip chipFirst,
      @NonNull ConstraintLayout containerTags, @NonNull ImageView imageTag,
      @NonNull Chip chipSecond, @NonNull TextView textTitle, @NonNull ImageView imageSecond,
      @NonNull ConstraintLayout containerOne, @NonNull ImageButton buttonMenu,
      @NonNull ImageView imageThird, @NonNull Chip chipThird,
      @NonNull ConstraintLayout containerTwo, @NonNull ImageView imageFourth,
      @NonNull Chip chipFourth, @NonNull ConstraintLayout containerThree,
      @NonNull ConstraintLayout containerFour, @NonNull AdContainerBinding toolbar,
      @NonNull EditText editSearch, @NonNull RecyclerView recyclerTags, @NonNull TextView typing) {
    this.rootView = rootView;
    this.containerTop = containerTop;
    this.authorArrow = imageCover;
    this.cardInfo = cardInfo;
    this.chipFirst = chipFirst;
    this.containerTags = containerTags;
    this.back = imageTag;
    this.chipSecond = chipSecond;
    this.doneTx = textTitle;
    this.filterBack = imageSecond;
    this.filterLayout = containerOne;
    this.filterSearch = buttonMenu;
    this.genreArrow = imageThird;
    this.chipThird = chipThird;
    this.containerTwo = containerTwo;
    this.languageArrow = imageFourth;
    this.chipFourth = chipFourth;
    this.languageLayout = containerThree;
    this.noSearchLayout = containerFour;
    this.onlineSearchNative = toolbar;
    this.searchEdit = editSearch;
    this.recyclerTags = recyclerTags;
    this.typing = typing;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
