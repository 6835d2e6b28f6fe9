/*
 * No-argument callback that has BookDetailFragment's static alertDialog helper show the
 * delete_dailog layout for the stored fragment, with an empty string as the third argument. It
 * then returns Unit, because Function0 must return an Object.
 */
package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.BookDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookDetailDeleteDialogAction extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    public BookDetailDeleteDialogAction(BookDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BookDetailFragment.alertDialog(this.fragment, R.layout.delete_dailog, "");
        return Unit.INSTANCE;
    }
}
