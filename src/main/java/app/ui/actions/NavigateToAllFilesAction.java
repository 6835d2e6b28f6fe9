package app.ui.actions;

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
        l1.y_2 destination = fg.b0_2.j(fragment).g();
        // Navigates only while documentFragment is the current destination. A repeat tap after
        // navigating finds another destination and does nothing.
        if ((destination != null && destination.j == com.norronex.reader.pdf.book.ebookreader.R.id.documentFragment ? 1 : 0) != 0) {
            l1.a_2 action = new l1.a_2(com.norronex.reader.pdf.book.ebookreader.R.id.action_documentFragment_to_allFilesFragment);
            fg.b0_2.j(fragment).n(action);
        }
        return Unit.INSTANCE;
    }
}
