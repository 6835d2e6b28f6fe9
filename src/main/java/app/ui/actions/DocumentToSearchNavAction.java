package app.ui.actions;

import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DocumentFragment;

public final class DocumentToSearchNavAction extends aj.k_2 implements zi.a_2 {
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        DocumentFragment documentFragment = this.fragment;
        l1.y_2 destination = fg.b0_2.j(documentFragment).g();
        // Navigates only while the current destination is documentFragment. After leaving it, that
        // action id would not resolve, so a late or repeated tap does nothing.
        if (destination != null && destination.j == R.id.documentFragment) {
            l1.m_2 navController = fg.b0_2.j(documentFragment);
            Bundle bundle = new Bundle();
            // The search screen opens in grid mode, with 0 passed as whichfragment.
            bundle.putBoolean("isGrid", true);
            bundle.putInt("whichfragment", 0);
            navController.l(R.id.action_documentFragment_to_searchFileFragment, bundle, null);
        }
        return oi.n_2.a;
    }

    public DocumentToSearchNavAction(DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }
}
