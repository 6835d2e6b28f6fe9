/*
 * Closes the feedback screenshot screen by popping the navigation back stack, but only while that
 * screen is the current destination.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackDismissAction extends Lambda implements Function0 {

    public final FeedBackScreenShotFragment fragment;

    public FeedbackDismissAction(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // The destination check keeps a repeated call, or one arriving after the user already
        // left, from popping an unrelated screen off the stack.
        if (destination != null) {
            if (destination.getId() == R.id.feedBackScreenShotFragment) {
                NavHostFragment.findNavController(this.fragment).popBackStack();
            }
        }

        return Unit.INSTANCE;
    }
}
