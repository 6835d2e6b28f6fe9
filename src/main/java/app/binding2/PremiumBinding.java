/*
 * Holds the premium screen's back icon, skip text, purchase card and the monthly and yearly plan
 * cards with their price and label texts. It also exposes the plan views under a second set of
 * names that point at the same objects, and getRoot gives the outer layout.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the premium screen's views; fields are final and set once.
 */
public final class PremiumBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CardView getPremium;

  @NonNull
  public final ConstraintLayout monthlyCard;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView monthlyLabel;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final TextView yearlyLabel;

  @NonNull
  public final ConstraintLayout yearlyCard;

  /** The same views under the names their callers use. */
  @NonNull
  public final ConstraintLayout firstPlanCard, secondPlanCard, monthlyPlan, yearlyPlan;

  @NonNull
  public final TextView tvMonthlyPrice, tvYearlyPrice, tvMonthlyBilling, tvYearlyBilling;

  /**
   * The monthly block comes as card, then skip, price and label, while the yearly block comes as
   * price, label, then card. The price and label arguments are all TextView, so their order must
   * be matched by position.
   */
  public PremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull CardView getPremium, @NonNull ConstraintLayout monthlyCard, @NonNull TextView skip,
      @NonNull TextView monthlyPrice, @NonNull TextView monthlyLabel, @NonNull TextView yearlyPrice,
      @NonNull TextView yearlyLabel, @NonNull ConstraintLayout yearlyCard) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.getPremium = getPremium;
    this.monthlyCard = monthlyCard;
    this.skip = skip;
    this.monthlyPrice = monthlyPrice;
    this.monthlyLabel = monthlyLabel;
    this.yearlyPrice = yearlyPrice;
    this.yearlyLabel = yearlyLabel;
    this.yearlyCard = yearlyCard;
    // Chained assignment: firstPlanCard and monthlyPlan both get monthlyCard, and the next line
    // does the same with the yearly card.
    this.firstPlanCard = this.monthlyPlan = monthlyCard;
    this.secondPlanCard = this.yearlyPlan = yearlyCard;
    this.tvMonthlyPrice = monthlyPrice;
    this.tvYearlyPrice = yearlyPrice;
    this.tvMonthlyBilling = monthlyLabel;
    this.tvYearlyBilling = yearlyLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
