package app.ui.actions;

import com.example.ebook.views.fragments.PdfReader;

/**
 * No-argument action that delegates to PdfReader.hide for this reader.
 */
public final class PdfReaderHideAction extends aj.k_2 implements zi.a_2 {
    public final PdfReader reader;

    public PdfReaderHideAction(PdfReader reader) {
        super(0);
        this.reader = reader;
    }
    @Override
    public final Object invoke() {
        PdfReader.hide(reader);

        return oi.n_2.a;
    }
}
