package app.binding2;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for fragment_epub, built by FragmentBinderFactory.bindEpub. EpubFragment reads the views
 * by their short field names (b to j, in constructor order), its icon helpers by the readable
 * ones; both name the same views.
 */
public final class EpubBinding {
  @NonNull
  public final ConstraintLayout a;
  @NonNull
  public final ImageView b;
  @NonNull
  public final ImageView c;
  @NonNull
  public final ImageView d;
  @NonNull
  public final ConstraintLayout e;
  @NonNull
  public final ConstraintLayout f;
  @NonNull
  public final ImageView g;
  @NonNull
  public final ImageView h;
  @NonNull
  public final SeekBar i;
  @NonNull
  public final ImageView j;
  /** The "complete" icon. */
  @NonNull
  public final ImageView readStateIcon;
  /** The "fav" icon. */
  @NonNull
  public final ImageView favoriteButton;
  /** The "later" icon. */
  @NonNull
  public final ImageView laterIcon;

  public EpubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView complete,
      @NonNull ImageView darkIcon, @NonNull ImageView delete, @NonNull ConstraintLayout epubBottom,
      @NonNull ConstraintLayout epubHeader, @NonNull ImageView fav, @NonNull ImageView later,
      @NonNull SeekBar seekBar, @NonNull ImageView share) {
    this.a = rootView;
    this.b = complete;
    this.c = darkIcon;
    this.d = delete;
    this.e = epubBottom;
    this.f = epubHeader;
    this.g = fav;
    this.h = later;
    this.i = seekBar;
    this.j = share;
    this.readStateIcon = complete;
    this.favoriteButton = fav;
    this.laterIcon = later;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return a;
  }
}
