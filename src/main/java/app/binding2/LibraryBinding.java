/*
 * Holds the views of a library screen: two RecyclerViews, an empty-state text, a header, a card, a
 * floating action button, a nested ad binding and two inner ConstraintLayouts with an icon, a
 * label and a caption. The constructor stores thirteen references by position, and getRoot returns
 * the root.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LibraryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView caption;

  /**
   * Several arguments share a type: list and secondList; emptyText, header, label and caption;
   * panel and panelBottom. A swap within any of these groups compiles but binds the wrong view.
   */
  public LibraryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull RecyclerView list, @NonNull TextView emptyText,
      @NonNull AdContainerBinding adContainer, @NonNull FloatingActionButton fab,
      @NonNull TextView header, @NonNull RecyclerView secondList,
      @NonNull ConstraintLayout panel, @NonNull ConstraintLayout panelBottom,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView caption) {
    this.rootView = rootView;
    this.card = card;
    this.list = list;
    this.emptyText = emptyText;
    this.adContainer = adContainer;
    this.fab = fab;
    this.header = header;
    this.secondList = secondList;
    this.panel = panel;
    this.panelBottom = panelBottom;
    this.icon = icon;
    this.label = label;
    this.caption = caption;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
