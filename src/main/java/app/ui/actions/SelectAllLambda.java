/*
 * Select-all toggle for the recent books screen that acts only in selection mode. With 2 of 5
 * books selected, a tap selects all 5; a second tap, with 5 of 5 selected, leaves selection mode.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.RecentFragment;

public final class SelectAllLambda extends Lambda implements Function0 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        RecentFragment fragment = this.fragment;
        if (fragment.isSelecting) {
            if (fragment.selectedBooks.size() < this.fragment.bookList.size()) {
                // Clearing before addAll keeps selectedBooks the same size as bookList, which the
                // equality branch relies on the next time.
                this.fragment.selectedBooks.clear();
                RecentFragment recentFragment = this.fragment;
                recentFragment.selectedBooks.addAll(recentFragment.bookList);
                this.fragment.getBinding().selected.setImageResource(R.drawable.select_all);
                this.fragment.getAdapter().setBookList("", this.fragment.bookList);
                // For 5 books the title reads "5 " followed by the selected string.
                this.fragment.getBinding().title.setText(this.fragment.selectedBooks.size() + " " + this.fragment.getString(R.string.selected));
            } else if (this.fragment.selectedBooks.size() == this.fragment.bookList.size()) {
                this.fragment.exitSelectionMode();
            }
        }
        return Unit.INSTANCE;
    }

    public SelectAllLambda(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
