package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the reader page's views, including a nested ad binding; all fields are final and set only
 * by the constructor.
 */
public final class ReaderPageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final ImageView pageImage;

  /**
   * Nested binding: the ad views are reached as adContainer.adContainer and adContainer.closeAd.
   */
  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Twenty-three arguments are assigned by position. Many share a type (TextView, ImageView, View,
   * CardView), so a swap among them compiles but binds the wrong view; keep argument order
   * matching field order.
   */
  public ReaderPageBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull TextView pageNumber, @NonNull ImageView pageImage,
      @NonNull AdContainerBinding adContainer, @NonNull ViewPager2 pager,
      @NonNull TextView pageTitle, @NonNull ImageView navIcon,
      @NonNull ConstraintLayout bottomBar, @NonNull CardView card, @NonNull ImageView cardIcon,
      @NonNull TextView cardTitle, @NonNull View separator, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull View divider2, @NonNull TextView label3,
      @NonNull CardView card2, @NonNull ProgressBar progress, @NonNull ImageView icon2,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.pageNumber = pageNumber;
    this.pageImage = pageImage;
    this.adContainer = adContainer;
    this.pager = pager;
    this.pageTitle = pageTitle;
    this.navIcon = navIcon;
    this.bottomBar = bottomBar;
    this.card = card;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
    this.separator = separator;
    this.label1 = label1;
    this.label2 = label2;
    this.divider2 = divider2;
    this.label3 = label3;
    this.card2 = card2;
    this.progress = progress;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }
}
