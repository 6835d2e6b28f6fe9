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

/**
 * Holds final references to the views of one layout, set only by the constructor.
 */
public final class TagFilterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final ConstraintLayout containerTags;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final Chip chipFourth;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final ConstraintLayout containerFour;

  /**
   * A nested binding, not a view. Its views are reached through it.
   */
  @NonNull
  public final AdContainerBinding toolbar;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerTags;

  /**
   * Six ConstraintLayout, four ImageView and four Chip parameters share types, and they are
   * interleaved rather than grouped. Any swap among the same type compiles, so arguments must
   * follow this exact order.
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
      @NonNull EditText editSearch, @NonNull RecyclerView recyclerTags) {
    this.rootView = rootView;
    this.containerTop = containerTop;
    this.imageCover = imageCover;
    this.cardInfo = cardInfo;
    this.chipFirst = chipFirst;
    this.containerTags = containerTags;
    this.imageTag = imageTag;
    this.chipSecond = chipSecond;
    this.textTitle = textTitle;
    this.imageSecond = imageSecond;
    this.containerOne = containerOne;
    this.buttonMenu = buttonMenu;
    this.imageThird = imageThird;
    this.chipThird = chipThird;
    this.containerTwo = containerTwo;
    this.imageFourth = imageFourth;
    this.chipFourth = chipFourth;
    this.containerThree = containerThree;
    this.containerFour = containerFour;
    this.toolbar = toolbar;
    this.editSearch = editSearch;
    this.recyclerTags = recyclerTags;
  }
}
