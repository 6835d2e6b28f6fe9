package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackDismissAction extends aj.k_2 implements zi.a_2 {

    public final FeedBackScreenShotFragment fragment;

    public FeedbackDismissAction(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Pops only while the feedback screen is the current destination. A null destination or
        // another screen leaves the back stack untouched.
        l1.y_2 destination = fg.b0_2.j(this.fragment).g();
        if (destination != null) {
            if (destination.j == R.id.feedBackScreenShotFragment) {
                fg.b0_2.j(this.fragment).p();
            }
        }

        return oi.n_2.a;
    }
}
