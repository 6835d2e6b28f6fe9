/*
 * Gives the views of a settings layout two sets of names: generic ones such as containerOne and
 * switchToggle, and id-style aliases such as NightModeLayout and themeSwitch. The constructor
 * takes each view once and writes it into both of its fields, so the two names in each pair always
 * refer to the same object. getRoot returns the root layout.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ConstraintLayout containerFour;

  @NonNull
  public final ConstraintLayout containerFive;

  @NonNull
  public final ConstraintLayout containerSix;

  @NonNull
  public final ConstraintLayout containerSeven;

  @NonNull
  public final ConstraintLayout containerEight;

  /** The same views under the names of their ids. */
  @NonNull
  public final ConstraintLayout NightModeLayout, clearCacheLayout, feedBackLayout, languageLayout, premiumCard,
      privacyPolicyLayout, rateUsLayout, shareLayout;

  @NonNull
  public final ImageView go;

  @NonNull
  public final SwitchCompat themeSwitch;

  /**
   * Aliases follow the container order: One is NightModeLayout, Two is clearCacheLayout, Three is
   * feedBackLayout, Four is languageLayout, Five is premiumCard, Six is privacyPolicyLayout, Seven
   * is rateUsLayout and Eight is shareLayout. imageIcon is also go, and switchToggle is also
   * themeSwitch.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
      @NonNull SwitchCompat switchToggle, @NonNull ConstraintLayout containerThree,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout containerFour,
      @NonNull ConstraintLayout containerFive, @NonNull ConstraintLayout containerSix,
      @NonNull ConstraintLayout containerSeven, @NonNull ConstraintLayout containerEight) {
    this.rootView = rootView;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.switchToggle = switchToggle;
    this.containerThree = containerThree;
    this.imageIcon = imageIcon;
    this.containerFour = containerFour;
    this.containerFive = containerFive;
    this.containerSix = containerSix;
    this.containerSeven = containerSeven;
    this.containerEight = containerEight;
    // Each final field, including every name in the multi-name declaration, must be assigned
    // exactly once here, or the class does not compile.
    this.NightModeLayout = containerOne;
    this.clearCacheLayout = containerTwo;
    this.feedBackLayout = containerThree;
    this.go = imageIcon;
    this.themeSwitch = switchToggle;
    this.languageLayout = containerFour;
    this.premiumCard = containerFive;
    this.privacyPolicyLayout = containerSix;
    this.rateUsLayout = containerSeven;
    this.shareLayout = containerEight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
