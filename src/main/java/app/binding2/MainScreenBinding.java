/*
 * Holds the views of a main screen with a drawer. It has two NavigationViews, a drawer content
 * layout with an avatar, a title and a subtitle, and a CustomWebView. There are also header and
 * footer layouts, a RecyclerView, close and back buttons and a nested ad binding. The constructor
 * stores sixteen references by position, and callers read rootView directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ebook.views.fragments.CustomWebView;
import com.google.android.material.navigation.NavigationView;

public final class MainScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout drawerContent;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomWebView webView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navViewEnd;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Several arguments share a type. rootView, drawerContent, header and footer are
   * ConstraintLayouts, and avatar, menuIcon, closeButton and backButton are ImageViews. title and
   * subtitle are TextViews, and navView and navViewEnd are NavigationViews. A swap within a group
   * compiles but binds the wrong view.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerContent, @NonNull ImageView avatar, @NonNull TextView title,
      @NonNull View divider, @NonNull CustomWebView webView, @NonNull ImageView menuIcon,
      @NonNull ConstraintLayout header, @NonNull NavigationView navView,
      @NonNull NavigationView navViewEnd, @NonNull TextView subtitle,
      @NonNull AdContainerBinding adContainer, @NonNull ImageView closeButton,
      @NonNull ImageView backButton, @NonNull ConstraintLayout footer,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.drawerContent = drawerContent;
    this.avatar = avatar;
    this.title = title;
    this.divider = divider;
    this.webView = webView;
    this.menuIcon = menuIcon;
    this.header = header;
    this.navView = navView;
    this.navViewEnd = navViewEnd;
    this.subtitle = subtitle;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.footer = footer;
    this.recycler = recycler;
  }
}
