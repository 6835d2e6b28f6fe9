/*
 * Handles a click on a DocumentAdapter2 item by navigating from the document screen to the book
 * detail screen, passing the clicked position.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DocumentFragment;

import app.ui.adapter.DocumentAdapter2;

public final class ChapterSelectAction implements DocumentAdapter2.OnItemClickListener {
    public final DocumentFragment fragment;

    public ChapterSelectAction(DocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int i) {
        DocumentFragment documentFragment = this.fragment;
        NavController navController = NavHostFragment.findNavController(documentFragment);
        NavDestination destination = navController.getCurrentDestination();
        // Navigation runs only while documentFragment is the current destination, so a second
        // click arriving after the first has already left that screen is ignored.
        if ((destination != null && destination.getId() == R.id.documentFragment) != false) {
            ActionDocumentToBookDetail directions = new ActionDocumentToBookDetail(i, 8);
            NavHostFragment.findNavController(documentFragment).navigate(directions);
        }
    }
}
