/*
 * Navigation directions that carry a book position and a screen code from the document screen to
 * the book detail screen. getActionId names the navigation action, and getArguments packs both
 * ints into a Bundle under "position" and "whichfragment". BookDetailFragmentArgs.fromBundle reads
 * those keys back, so the spellings must stay the same on both sides. equals and hashCode compare
 * both fields, so two instances with equal values are interchangeable.
 */
package app.ui.actions;

import androidx.navigation.NavDirections;
import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;

public final class ActionDocumentToBookDetail implements NavDirections {

    public final int position;

    public final int whichFragment;

    public ActionDocumentToBookDetail(int position, int whichFragment) {
        this.position = position;
        this.whichFragment = whichFragment;
    }

    @Override
    public final int getActionId() {
        return R.id.action_documentFragment_to_bookDetailFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", this.position);
        // The key is the lowercase "whichfragment", not the field name; fromBundle throws if it
        // finds a different spelling.
        bundle.putInt("whichfragment", this.whichFragment);
        return bundle;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionDocumentFragmentToBookDetailFragment(position=");
        builder.append(this.position);
        builder.append(", whichfragment=");
        return builder.append(this.whichFragment).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionDocumentToBookDetail)) {
            return false;
        }
        ActionDocumentToBookDetail actionDocumentToBookDetail = (ActionDocumentToBookDetail) obj;
        return this.position == actionDocumentToBookDetail.position && this.whichFragment == actionDocumentToBookDetail.whichFragment;
    }

    public final int hashCode() {
        // Combines the fields with a multiplier of 31: position 2 and whichFragment 3 give 2*31+3
        // = 65.
        return (this.position * 31) + this.whichFragment;
    }
}
