package app.ui.actions;

import com.example.ebook.views.fragments.OnlineBookFragment;
import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the online list's sort dialog (title A to Z, Z to A, newest first).
 */
public final class SortIconClickAction extends Lambda implements Function0 {
    public final OnlineBookFragment fragment;

    public SortIconClickAction(OnlineBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showDialog(R.layout.online_sort_dialog);
        return Unit.INSTANCE;
    }
}
