/*
 * No-argument callback that forwards to the static PdfReader.hide for the reader it was built
 * with, then returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.PdfReader;

public final class PdfReaderHideAction extends Lambda implements Function0 {
    public final PdfReader reader;

    public PdfReaderHideAction(PdfReader reader) {
        super(0);
        this.reader = reader;
    }
    @Override
    public final Object invoke() {
        PdfReader.hide(reader);

        return Unit.INSTANCE;
    }
}
