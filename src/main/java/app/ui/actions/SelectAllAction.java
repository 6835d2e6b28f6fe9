/*
 * Select-all toggle for the download screen that acts only while selection mode is on.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.DownloadFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectAllAction extends Lambda implements Function0 {
    public SelectAllAction(DownloadFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        DownloadFragment fragment = this.fragment;
        if (fragment.selectionMode) {
            // When fewer books are selected than exist in the shared bookList, the selection is
            // replaced by every book, the icon changes, and the text shows the count, for example
            // "12 selected". When all are already selected, resetViews runs instead. A selection
            // larger than bookList matches neither branch.
            if (fragment.selectedBooks.size() < DownloadFragment.bookList.size()) {
                this.fragment.selectedBooks.clear();
                this.fragment.selectedBooks.addAll(DownloadFragment.bookList);
                this.fragment.getBinding().selected.setImageResource(com.norronex.reader.pdf.book.ebookreader.R.drawable.select_all);
                this.fragment.updateList();
                this.fragment.getBinding().emptyText.setText(this.fragment.selectedBooks.size() + " " + this.fragment.getString(com.norronex.reader.pdf.book.ebookreader.R.string.selected));
            } else if (this.fragment.selectedBooks.size() == DownloadFragment.bookList.size()) {
                this.fragment.resetViews();
            }
        }
        return Unit.INSTANCE;
    }
}
