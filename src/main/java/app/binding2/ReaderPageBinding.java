/*
 * Holds the views of a book detail and reading page. It has a ViewPager2, author, title, subject
 * and progress texts, and share, delete, favourite and back images. There are also read and
 * favourite cards, three progress bars, a nested ad binding and six section layouts. The
 * constructor maps thirty-three positional arguments onto fields, mostly under different names,
 * and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class ReaderPageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final ImageView back;

  /**
   * Nested binding: the ad views are reached as nativeContainer.adContainer and nativeContainer.closeAd.
   */
  @NonNull
  public final AdContainerBinding nativeContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final CardView fav;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final View topLayout;

  @NonNull
  public final TextView readingGroup;

  @NonNull
  public final CardView readButton;

  /**
   * Holds the ProgressBar passed as progress, the nineteenth argument.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView subjectView;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView pageCountText;

  /**
   * preparingGroup, downloadButton and progressBar are all ProgressBars, so mixing them up in the
   * constructor call compiles.
   */
  @NonNull
  public final ProgressBar preparingGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final TextView downloadLabel;

  /** Containers of the page's sections, shown and hidden as the book's state changes. */
  @NonNull
  public final ConstraintLayout contentLayout, fileInfoLayout, detailsLayout, infoLayout, controlsLayout, bookInfoLayout;

  /**
   * Thirty-three arguments are assigned by position. Many share a type (TextView, ImageView, View,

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
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull ProgressBar downloadingProgress, @NonNull ProgressBar progressBar, @NonNull TextView deleteLabel,
      @NonNull TextView downloadLabel, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout fileInfoLayout,
      @NonNull ConstraintLayout detailsLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout controlsLayout, @NonNull ConstraintLayout bookInfoLayout) {
    // Parameter names differ from field names, so read these assignments to learn which field a
    // position fills. For example, the third argument, pageNumber, becomes authorView, and the
    // seventh, pageTitle, becomes openButton.
    this.rootView = rootView;
    this.overlay = overlay;
    this.authorView = pageNumber;
    this.back = pageImage;
    // AdContainerBinding exposes the ad frame as admobNativeContainerMain and the close icon as
    // closeAd.
    this.nativeContainer = adContainer;
    this.viewPager = pager;
    this.openButton = pageTitle;
    this.delete = navIcon;
    this.downloadLayout = bottomBar;
    this.fav = card;
    this.favouriteIcon = cardIcon;
    this.titleView = cardTitle;
    // separator and divider2 are plain Views stored as bottomLayout and topLayout, and they are
    // the only View-typed arguments besides overlay.
    this.bottomLayout = separator;
    this.progressText = label1;
    this.progressView = label2;
    this.topLayout = divider2;
    this.readingGroup = label3;
    this.readButton = card2;
    this.downloadButton = progress;
    this.share = icon2;
    this.subjectView = text1;
    this.text2 = text2;
    this.pageCountText = text3;
    this.preparingGroup = downloadingProgress;
    this.progressBar = progressBar;
    this.deleteLabel = deleteLabel;
    this.downloadLabel = downloadLabel;
    // The last six arguments fill the section layouts in the same order as their field
    // declaration.
    this.contentLayout = contentLayout;
    this.fileInfoLayout = fileInfoLayout;
    this.detailsLayout = detailsLayout;
    this.infoLayout = infoLayout;
    this.controlsLayout = controlsLayout;
    this.bookInfoLayout = bookInfoLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
