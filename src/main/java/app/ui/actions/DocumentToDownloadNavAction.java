/*
 * Goes from the document screen to the download screen through the fragment's NavController and
 * returns Unit.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.ActionOnlyNavDirections;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DocumentFragment;

public final class DocumentToDownloadNavAction extends Lambda implements Function0 {
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        DocumentFragment documentFragment = this.fragment;
        NavDestination destination = NavHostFragment.findNavController(documentFragment).getCurrentDestination();
        // Navigation runs only while the current destination is documentFragment. A repeated call
        // after the first navigation finds another destination and does nothing, so the navigation
        // action is never looked up on a destination that lacks it, which would make navigate
        // throw.
        if (destination != null && destination.getId() == R.id.documentFragment) {
            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_documentFragment_to_downloadFragment);
            NavHostFragment.findNavController(documentFragment).navigate(directions);
        }
        return Unit.INSTANCE;
    }

    public DocumentToDownloadNavAction(DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }
}
