/*
 * Select-all toggle for AllFilesFragment that works only in selection mode. When fewer books are
 * selected than the static allFiles holds, it selects every file and updates the icon, list and
 * count header. When the counts are equal, it clears the selection.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.AllFilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleSelectAllAction extends Lambda implements Function0 {

    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        AllFilesFragment this$0 = this.fragment;
        if (this$0.isSelectionMode) {
            // Compares sizes only, so equal counts reset the selection even if the contents
            // differ. A selection larger than allFiles does nothing.
            if (this$0.selectedBooks.size() >= AllFilesFragment.allFiles.size()) {
                if (this.fragment.selectedBooks.size() == AllFilesFragment.allFiles.size()) {
                    this.fragment.resetSelection();
                }
            } else {
                // The selection is cleared first so addAll adds no duplicates; for example, 3 of
                // 10 selected becomes exactly 10, and the header shows 10 followed by the selected
                // string.
                this.fragment.selectedBooks.clear();
                this.fragment.selectedBooks.addAll(AllFilesFragment.allFiles);
                this.fragment.getBinding().selected.setImageResource(com.norronex.reader.pdf.book.ebookreader.R.drawable.select_all);
                this.fragment.updateList();
                this.fragment.getBinding().headerTx.setText(this.fragment.selectedBooks.size() + " " + this.fragment.getString(com.norronex.reader.pdf.book.ebookreader.R.string.selected));
            }
        }
        return Unit.INSTANCE;
    }

    public ToggleSelectAllAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }
}
