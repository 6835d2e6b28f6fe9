/*
 * Holds the views of a settings layout: twenty-five RadioButton fields, one RadioGroup, a back
 * icon, a tick icon, a ScrollView and a nested AdContainerBinding. All of them are non-null final
 * fields filled once by the constructor. Callers reach the outermost layout through getRoot.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReaderSettingsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton ar;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final RadioButton bn;

  @NonNull
  public final RadioButton de;

  @NonNull
  public final RadioButton df;

  @NonNull
  public final RadioButton en;

  @NonNull
  public final RadioButton es;

  @NonNull
  public final RadioButton fa;

  @NonNull
  public final RadioButton fr;

  @NonNull
  public final RadioButton ga;

  @NonNull
  public final RadioButton hi;

  @NonNull
  public final RadioButton in;

  @NonNull
  public final RadioButton it;

  @NonNull
  public final RadioButton ja;

  @NonNull
  public final RadioButton ko;

  @NonNull
  public final AdContainerBinding languageNative;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final ImageView languageTick;

  @NonNull
  public final RadioButton ms;

  @NonNull
  public final RadioButton nl;

  @NonNull
  public final RadioButton pl;

  @NonNull
  public final RadioButton pt;

  @NonNull
  public final RadioButton ro;

  @NonNull
  public final RadioButton ru;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioButton ta;

  @NonNull
  public final RadioButton th;

  @NonNull
  public final RadioButton tr;

  @NonNull
  public final RadioButton ur;

  @NonNull
  public final RadioButton zh;

  /**
   * Arguments map by position, not by name. radioOne through radioFourteen fill ar through ko in
   * alphabetical field order, radioFifteen through radioTwenty fill ms through ru, and
   * radioExtraOne through radioExtraFive fill ta through zh. imageIcon becomes backIc, imageBack
   * becomes languageTick, toolbar becomes languageNative and optionGroup becomes
   * languageRadioGroup. Most parameters share a type, so reordering them still compiles but wires
   * the wrong view to a field.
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
    this.rootView = rootView;
    this.ar = radioOne;
    this.backIc = imageIcon;
    this.bn = radioTwo;
    this.de = radioThree;
    this.df = radioFour;
    this.en = radioFive;
    this.es = radioSix;
    this.fa = radioSeven;
    this.fr = radioEight;
    this.ga = radioNine;
    this.hi = radioTen;
    this.in = radioEleven;
    this.it = radioTwelve;
    this.ja = radioThirteen;
    this.ko = radioFourteen;
    this.languageNative = toolbar;
    this.languageRadioGroup = optionGroup;
    this.languageTick = imageBack;
    this.ms = radioFifteen;
    this.nl = radioSixteen;
    this.pl = radioSeventeen;
    this.pt = radioEighteen;
    this.ro = radioNineteen;
    this.ru = radioTwenty;
    this.scrollView = scrollContent;
    this.ta = radioExtraOne;
    this.th = radioExtraTwo;
    this.tr = radioExtraThree;
    this.ur = radioExtraFour;
    this.zh = radioExtraFive;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
