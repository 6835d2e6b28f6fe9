/*
 * Inflates and binds one table-of-contents row: a ConstraintLayout root with a chapter title text.
 * inflate creates the layout and checks two ids in order, throwing on the first one absent. The
 * row is not attached to parent, so the caller must add getRoot's view to a container.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norronex.reader.pdf.book.ebookreader.R;

public final class TocRowItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterTitle;

  public TocRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chapterTitle) {
    this.rootView = rootView;
    this.chapterTitle = chapterTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToParent false, parent may be null. When it is given, it only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.toc_row_item, parent, false);
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(root, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The row_item card must exist for inflate to succeed, but only the chapter title is kept.
      id = R.id.row_item;
      CardView rowItem = ViewBindings.findChildViewById(root, id);
      if (rowItem == null) {
        break missingId;
      }

      // The cast runs after both lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TocRowItemBinding((ConstraintLayout) root, chapterTitle);
    }
    // Example: if chapter_title is absent, the message is the fixed prefix followed by the
    // package:id/chapter_title name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
