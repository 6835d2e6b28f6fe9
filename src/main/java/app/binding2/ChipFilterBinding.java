/*
 * Holds the views of a chip filter screen: eight Chip fields, their ChipGroup, a search field, an
 * image and a text, all inside a ConstraintLayout root. Several views are also stored under a
 * second name, so two fields can refer to the same object and a change through one is seen through
 * the other. Only the constructor is shown, and it does no lookup.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final Chip chip5;

  @NonNull
  public final Chip chip6;

  @NonNull
  public final TextView text;

  @NonNull
  public final Chip chip7;

  @NonNull
  public final Chip chip8;

  /** The same views under the names their callers use. */
  @NonNull
  public final Chip firstChip, secondChip, categoryChip, topicChip, otherChip;

  @NonNull
  public final EditText feedbackTv;

  @NonNull
  public final ImageView backArrowFeedback;

  @NonNull
  public final TextView submit;

  /**
   * Arguments are assigned by position. Many of them are Chips, so a swap among them compiles but
   * binds the wrong chip.
   */
  public ChipFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip1,
      @NonNull ImageView image, @NonNull ChipGroup chipGroup, @NonNull Chip chip2,
      @NonNull Chip chip3, @NonNull EditText searchField, @NonNull Chip chip4,
      @NonNull Chip chip5, @NonNull Chip chip6, @NonNull TextView text, @NonNull Chip chip7,
      @NonNull Chip chip8) {
    this.rootView = rootView;
    this.chip1 = chip1;
    this.image = image;
    this.chipGroup = chipGroup;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.searchField = searchField;
    this.chip4 = chip4;
    this.chip5 = chip5;
    this.chip6 = chip6;
    this.text = text;
    this.chip7 = chip7;
    this.chip8 = chip8;
    // Aliases set here: firstChip is chip4, secondChip is chip6, categoryChip is chip3, topicChip
    // is chip5 and otherChip is chip7. For example, checking firstChip checks chip4. chip1, chip2
    // and chip8 have no second name.
    this.firstChip = chip4;
    this.secondChip = chip6;
    this.categoryChip = chip3;
    this.topicChip = chip5;
    this.otherChip = chip7;
    // feedbackTv, backArrowFeedback and submit are the same objects as searchField, image and
    // text.
    this.feedbackTv = searchField;
    this.backArrowFeedback = image;
    this.submit = text;
  }
}
