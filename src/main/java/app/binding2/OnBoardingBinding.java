/*
 * Keeps the onboarding screen's views, filled once through the constructor. The ad slot is held as
 * its own nested binding object, and getRoot returns the outer layout.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.widget.TextView;

/**
 * Binding of fragment_on_boarding: the native ad slot, the two theme cards and the next button.
 */
public final class OnBoardingBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdContainerBinding bannerView;

  @NonNull
  public final CardView darkLayout;

  @NonNull
  public final ConstraintLayout lightLayout;

  @NonNull
  public final TextView next;

  /**
   * The two theme choices differ in type, a CardView for dark and a ConstraintLayout for light, so
   * passing them in swapped order does not compile.
   */
  public OnBoardingBinding(@NonNull ConstraintLayout root, @NonNull AdContainerBinding bannerView,
      @NonNull CardView darkLayout, @NonNull ConstraintLayout lightLayout, @NonNull TextView next) {
    this.root = root;
    this.bannerView = bannerView;
    this.darkLayout = darkLayout;
    this.lightLayout = lightLayout;
    this.next = next;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
