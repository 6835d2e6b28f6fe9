/*
 * Opens the file search screen from the document screen with a bundle that sets isGrid to true and
 * whichfragment to 0.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DocumentFragment;

public final class DocumentToSearchNavAction extends Lambda implements Function0 {
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        DocumentFragment documentFragment = this.fragment;
        NavDestination destination = NavHostFragment.findNavController(documentFragment).getCurrentDestination();
        // The same current-destination guard as the download navigation: a second call made after
        // leaving documentFragment is ignored.
        if (destination != null && destination.getId() == R.id.documentFragment) {
            NavController navController = NavHostFragment.findNavController(documentFragment);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGrid", true);
            bundle.putInt("whichfragment", 0);
            // Passing null NavOptions leaves the navigation action's own options in force.
            navController.navigate(R.id.action_documentFragment_to_searchFileFragment, bundle, null);
        }
        return Unit.INSTANCE;
    }

    public DocumentToSearchNavAction(DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }
}
