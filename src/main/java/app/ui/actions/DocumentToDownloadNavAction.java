package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DocumentFragment;

public final class DocumentToDownloadNavAction extends aj.k_2 implements zi.a_2 {
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        DocumentFragment documentFragment = this.fragment;
        l1.y_2 destination = fg.b0_2.j(documentFragment).g();
        // Navigates only from documentFragment, so a repeated tap after leaving it does nothing.
        if (destination != null && destination.j == R.id.documentFragment) {
            l1.a_2 directions = new l1.a_2(R.id.action_documentFragment_to_downloadFragment);
            fg.b0_2.j(documentFragment).n(directions);
        }
        return oi.n_2.a;
    }

    public DocumentToDownloadNavAction(DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }
}
