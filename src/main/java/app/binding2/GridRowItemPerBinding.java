/*
 * Inflates and binds one grid row: author, title and percentage texts, a circular progress bar, a
 * cover image, a button and a selection checkbox under a ConstraintLayout root. inflate creates
 * the layout, then checks sixteen ids in a fixed order. It throws as soon as one is absent and
 * otherwise keeps seven child views. Since the row is never attached to parent, the caller must
 * add getRoot's view to a container itself.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norronex.reader.pdf.book.ebookreader.R;

public final class GridRowItemPerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Button prew;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView textPer;

  @NonNull
  public final TextView title;

  /**
   * Arguments are taken in field order. Four of them are TextViews, so a swap among those compiles
   * but binds the wrong text.
   */
  public GridRowItemPerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorName,
      @NonNull ProgressBar circularProgressbar, @NonNull ImageView cover, @NonNull Button prew,
      @NonNull CheckBox select, @NonNull TextView textPer, @NonNull TextView title) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.circularProgressbar = circularProgressbar;
    this.cover = cover;
    this.prew = prew;
    this.select = select;
    this.textPer = textPer;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRowItemPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToParent false, parent may be null. A non-null parent only supplies layout
    // parameters, and the new view is not added to it.
    View root = inflater.inflate(R.layout.grid_row_item_per, parent, false);
    int id;
    // Every lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(root, id);
      if (authorName == null) {
        break missingId;
      }

      // chapter and chapter_num, and later cover_card, language, language_tx, menu_icon, name,
      // reading and reading_book, must exist or inflate throws. None of them is passed to the
      // constructor.
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(root, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.chapter_num;
      TextView chapterNum = ViewBindings.findChildViewById(root, id);
      if (chapterNum == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent view is reported. If both chapter
      // and name are missing, the message names chapter.
      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(root, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(root, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_card;
      CardView coverCard = ViewBindings.findChildViewById(root, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(root, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_tx;
      TextView languageTx = ViewBindings.findChildViewById(root, id);
      if (languageTx == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(root, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.prew;
      Button prew = ViewBindings.findChildViewById(root, id);
      if (prew == null) {
        break missingId;
      }

      id = R.id.reading;
      TextView reading = ViewBindings.findChildViewById(root, id);
      if (reading == null) {
        break missingId;
      }

      id = R.id.reading_book;
      TextView readingBook = ViewBindings.findChildViewById(root, id);
      if (readingBook == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(root, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.text_per;
      TextView textPer = ViewBindings.findChildViewById(root, id);
      if (textPer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A layout whose root is not a
      // ConstraintLayout throws ClassCastException here.
      return new GridRowItemPerBinding((ConstraintLayout) root, authorName, circularProgressbar,
          cover, prew, select, textPer, title);
    }
    // Example: a missing text_per gives the fixed prefix followed by getResourceName's
    // package:id/text_per form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
