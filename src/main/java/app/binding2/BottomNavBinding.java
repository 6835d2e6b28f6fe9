/*
 * Groups the views of a screen with bottom navigation: a ConstraintLayout root, a FrameLayout
 * container, the BottomNavigationView and a text label. Nothing is looked up here; the constructor
 * keeps the four references in final fields, and callers read rootView directly.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final TextView label;

  public BottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull BottomNavigationView bottomNav, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.bottomNav = bottomNav;
    this.label = label;
  }
}
