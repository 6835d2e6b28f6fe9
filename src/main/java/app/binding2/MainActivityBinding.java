/*
 * Finds the main activity's four required child views in an inflated activity_main tree and keeps
 * them with the root. inflate creates that tree and passes it to bind, which does the checking;
 * the constructor accepts whatever it is given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norronex.reader.pdf.book.ebookreader.R;

/**
 * Binding of activity_main: the bar above the navigation host, the bottom navigation of the
 * top-level pages, the banner slot and the toast strip.
 */
public final class MainActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout toastLayout;

  /**
   * Parameters follow alphabetical order, not the field declaration order, so callers must pass
   * adContainer, then bottomNavigation, toastLayout and topBar.
   */
  public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout toastLayout,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomNavigation = bottomNavigation;
    this.toastLayout = toastLayout;
    this.topBar = topBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree unattached, so whoever calls this
    // adds getRoot() to a window or parent itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so when a view is absent the break leaves
    // id naming that view. The first missing one, in the order ad_container, bottom_navigation,
    // toast_layout, top_bar, is the one reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.toast_layout;
      ConstraintLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }
      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, adContainer, bottomNavigation, toastLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
