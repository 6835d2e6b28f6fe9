/*
 * Kotlin-style no-argument function object that opens the sort dialog layout on the held
 * AllFilesFragment, with a null second argument, and returns Unit. It can be passed wherever a
 * Function0 callback is expected.
 */
package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.AllFilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllFilesSortAction extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.showDialog(R.layout.sort_dialog, null);
        return Unit.INSTANCE;
    }

    public AllFilesSortAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }
}
