/*
 * Holds the views of one screen layout as public, non-null final fields, so callers reach each
 * view without looking it up. The views are three RecyclerViews, a FloatingActionButton, four
 * TextViews, an ImageView and a nested AdContainerBinding. The constructor stores each argument
 * once, and getRoot hands back the top-level ConstraintLayout.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BookListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final FloatingActionButton lastRead;

  @NonNull
  public final AdContainerBinding libraryNavigationNative;

  @NonNull
  public final TextView readingNow;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView seeAllClassic;

  @NonNull
  public final TextView seeAllFec;

  @NonNull
  public final TextView seeAllRec;

  /**
   * Arguments are matched by position, and most are stored under another name: fabAdd becomes
   * lastRead, toolbar becomes libraryNavigationNative, titleText becomes readingNow and emptyIcon
   * becomes searchIcon. The last three TextViews, textEmpty, textSubtitle and textCount, fill
   * seeAllClassic, seeAllFec and seeAllRec.
   */
  public BookListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerTop,
      @NonNull RecyclerView recyclerMain, @NonNull FloatingActionButton fabAdd,
      @NonNull AdContainerBinding toolbar, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerList, @NonNull ImageView emptyIcon,
      @NonNull TextView textEmpty, @NonNull TextView textSubtitle, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.recyclerTop = recyclerTop;
    this.recyclerMain = recyclerMain;
    this.lastRead = fabAdd;
    this.libraryNavigationNative = toolbar;
    this.readingNow = titleText;
    this.recyclerList = recyclerList;
    this.searchIcon = emptyIcon;
    this.seeAllClassic = textEmpty;
    this.seeAllFec = textSubtitle;
    this.seeAllRec = textCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
