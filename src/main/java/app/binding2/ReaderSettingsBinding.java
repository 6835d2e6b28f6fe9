package app.binding2;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds direct references to the views of one layout. Every field is final and set only by the
 * constructor.
 */
public final class ReaderSettingsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioFour;

  @NonNull
  public final RadioButton radioFive;

  @NonNull
  public final RadioButton radioSix;

  @NonNull
  public final RadioButton radioSeven;

  @NonNull
  public final RadioButton radioEight;

  @NonNull
  public final RadioButton radioNine;

  @NonNull
  public final RadioButton radioTen;

  @NonNull
  public final RadioButton radioEleven;

  @NonNull
  public final RadioButton radioTwelve;

  @NonNull
  public final RadioButton radioThirteen;

  @NonNull
  public final RadioButton radioFourteen;

  /**
   * A nested binding, not a view. Its own views are reached through it.
   */
  @NonNull
  public final AdContainerBinding toolbar;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RadioButton radioFifteen;

  @NonNull
  public final RadioButton radioSixteen;

  @NonNull
  public final RadioButton radioSeventeen;

  @NonNull
  public final RadioButton radioEighteen;

  @NonNull
  public final RadioButton radioNineteen;

  @NonNull
  public final RadioButton radioTwenty;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final RadioButton radioExtraOne;

  @NonNull
  public final RadioButton radioExtraTwo;

  @NonNull
  public final RadioButton radioExtraThree;

  @NonNull
  public final RadioButton radioExtraFour;

  @NonNull
  public final RadioButton radioExtraFive;

  /**
   * Almost every parameter is a RadioButton, so swapping two arguments still compiles. Callers
   * must follow this exact order, which departs from the numbering: toolbar, optionGroup and
   * imageBack sit between radioFourteen and radioFifteen, and scrollContent sits before the
   * radioExtra buttons.
   */
  public ReaderSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioOne, @NonNull ImageView imageIcon, @NonNull RadioButton radioTwo,
      @NonNull RadioButton radioThree, @NonNull RadioButton radioFour,
      @NonNull RadioButton radioFive, @NonNull RadioButton radioSix,
      @NonNull RadioButton radioSeven, @NonNull RadioButton radioEight,
      @NonNull RadioButton radioNine, @NonNull RadioButton radioTen,
      @NonNull RadioButton radioEleven, @NonNull RadioButton radioTwelve,
      @NonNull RadioButton radioThirteen, @NonNull RadioButton radioFourteen,
      @NonNull AdContainerBinding toolbar, @NonNull RadioGroup optionGroup,
      @NonNull ImageView imageBack, @NonNull RadioButton radioFifteen,
      @NonNull RadioButton radioSixteen, @NonNull RadioButton radioSeventeen,
      @NonNull RadioButton radioEighteen, @NonNull RadioButton radioNineteen,
      @NonNull RadioButton radioTwenty, @NonNull ScrollView scrollContent,
      @NonNull RadioButton radioExtraOne, @NonNull RadioButton radioExtraTwo,
      @NonNull RadioButton radioExtraThree, @NonNull RadioButton radioExtraFour,
      @NonNull RadioButton radioExtraFive) {
    // @NonNull is only a marker for tools and checks nothing at run time, so a null argument is
    // stored as given.
    this.rootView = rootView;
    this.radioOne = radioOne;
    this.imageIcon = imageIcon;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.radioSeven = radioSeven;
    this.radioEight = radioEight;
    this.radioNine = radioNine;
    this.radioTen = radioTen;
    this.radioEleven = radioEleven;
    this.radioTwelve = radioTwelve;
    this.radioThirteen = radioThirteen;
    this.radioFourteen = radioFourteen;
    this.toolbar = toolbar;
    this.optionGroup = optionGroup;
    this.imageBack = imageBack;
    this.radioFifteen = radioFifteen;
    this.radioSixteen = radioSixteen;
    this.radioSeventeen = radioSeventeen;
    this.radioEighteen = radioEighteen;
    this.radioNineteen = radioNineteen;
    this.radioTwenty = radioTwenty;
    this.scrollContent = scrollContent;
    this.radioExtraOne = radioExtraOne;
    this.radioExtraTwo = radioExtraTwo;
    this.radioExtraThree = radioExtraThree;
    this.radioExtraFour = radioExtraFour;
    this.radioExtraFive = radioExtraFive;
  }
}
