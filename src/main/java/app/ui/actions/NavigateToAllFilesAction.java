/*
 * Callback that moves from the document screen to the all-files screen through the navigation
 * action defined for that step.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.navigation.ActionOnlyNavDirections;
import com.example.ebook.views.fragments.DocumentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToAllFilesAction extends Lambda implements Function0 {
    public NavigateToAllFilesAction(DocumentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // The action id belongs to documentFragment, so the move happens only while the controller
        // is still there. A second trigger after navigation, or one from any other destination,
        // does nothing.
        if ((destination != null && destination.getId() == com.norronex.reader.pdf.book.ebookreader.R.id.documentFragment ? 1 : 0) != 0) {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(com.norronex.reader.pdf.book.ebookreader.R.id.action_documentFragment_to_allFilesFragment);
            NavHostFragment.findNavController(fragment).navigate(action);
        }
        return Unit.INSTANCE;
    }
}
