/*
 * No-argument callback that opens the sort_dialog layout through DownloadFragment's static
 * showSelectionDialog and then returns Unit. The stored fragment is passed explicitly because the
 * helper is static.
 */
package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DownloadFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadSortDialogAction extends Lambda implements Function0 {
    public final DownloadFragment fragment;

    public DownloadSortDialogAction(DownloadFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DownloadFragment.showSelectionDialog(this.fragment, R.layout.sort_dialog);
        return Unit.INSTANCE;
    }
}
