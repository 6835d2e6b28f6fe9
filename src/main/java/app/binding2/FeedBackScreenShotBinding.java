/*
 * Holds direct references to the feedback screen's views so the screen's code can read and change
 * them without looking each one up. These are the row of issue labels (ads, crash, suggestion and
 * the others), the explain text box, the screenshot list with the tile that adds one, and the
 * submit and back controls. The constructor is the only place the fields are filled, and getRoot
 * hands back the outer layout that the host shows.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the feedback-with-screenshots screen's views; fields are final and set once.
 */
public final class FeedBackScreenShotBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ads;

  @NonNull
  public final TextView appNotResponsive;

  @NonNull
  public final ImageView backFeedback;

  @NonNull
  public final TextView crash;

  @NonNull
  public final TextView dontKnowUse;

  @NonNull
  public final EditText explain;

  @NonNull
  public final TextView filterNotApplied;

  @NonNull
  public final TextView functionDisable;

  @NonNull
  public final TextView premiumNotWorking;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final RecyclerView uploadScreenShot;

  @NonNull
  public final ImageView uploadScreenShotClick;

  @NonNull
  public final View view1;

  /**
   * Arguments after rootView run in alphabetical order of the field names, and many of them share
   * the type TextView, so two swapped arguments still compile and put the wrong view in a field.
   */
  public FeedBackScreenShotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ads,
      @NonNull TextView appNotResponsive, @NonNull ImageView backFeedback, @NonNull TextView crash,
      @NonNull TextView dontKnowUse, @NonNull EditText explain, @NonNull TextView filterNotApplied,
      @NonNull TextView functionDisable, @NonNull TextView premiumNotWorking, @NonNull TextView submitBtn,
      @NonNull TextView suggestion, @NonNull RecyclerView uploadScreenShot,
      @NonNull ImageView uploadScreenShotClick, @NonNull View view1) {
    this.rootView = rootView;
    this.ads = ads;
    this.appNotResponsive = appNotResponsive;
    this.backFeedback = backFeedback;
    this.crash = crash;
    this.dontKnowUse = dontKnowUse;
    this.explain = explain;
    this.filterNotApplied = filterNotApplied;
    this.functionDisable = functionDisable;
    this.premiumNotWorking = premiumNotWorking;
    this.submitBtn = submitBtn;
    this.suggestion = suggestion;
    this.uploadScreenShot = uploadScreenShot;
    this.uploadScreenShotClick = uploadScreenShotClick;
    this.view1 = view1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
