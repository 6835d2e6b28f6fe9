/*
 * Holds the views of a list screen with a floating action button: a RecyclerView, a nested ad
 * binding, a panel, a text and four images. Each image, the button and the ad binding are also
 * stored under a second name, so both names point to one object. getRoot returns the root that was
 * passed in.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /** The same views under the names of their ids. */
  @NonNull
  public final ImageView back, menu, search, selected;

  @NonNull
  public final FloatingActionButton lastRead;

  @NonNull
  public final AdContainerBinding favNavigationNative;

  /**
   * The four ImageView arguments share a type, so passing them in the wrong order compiles but
   * swaps views.
   */
  public FabListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AdContainerBinding adContainer, @NonNull RecyclerView list, @NonNull TextView text,
      @NonNull FloatingActionButton fab, @NonNull ImageView icon,
      @NonNull ConstraintLayout panel, @NonNull ImageView image2, @NonNull ImageView image3) {
    this.rootView = rootView;
    this.image = image;
    this.adContainer = adContainer;
    this.list = list;
    this.text = text;
    this.fab = fab;
    this.icon = icon;
    this.panel = panel;
    this.image2 = image2;
    this.image3 = image3;
    // Aliases: back is image, menu is icon, search is image2 and selected is image3. lastRead is
    // fab, and favNavigationNative is adContainer. For example, hiding menu hides icon.
    this.back = image;
    this.favNavigationNative = adContainer;
    this.lastRead = fab;
    this.menu = icon;
    this.search = image2;
    this.selected = image3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
