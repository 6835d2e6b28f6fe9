/*
 * Tap action for an All Files row. Outside selection mode it reports the captured position through
 * onItemClick. In selection mode it adds or removes the book in the fragment's selectedBooks, sets
 * the row's checkbox to match and reports the new count.
 */
package app.ui.adapter;

import com.example.ebook.views.fragments.AllFilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllFilesToggleLambda extends Lambda implements Function0 {
    public final AllFilesAdapter adapter;
    public final int position;
    public final AllFilesAdapter.AllFilesViewHolder allFilesViewHolder;

    public AllFilesToggleLambda(int pos, AllFilesAdapter.AllFilesViewHolder viewHolder, AllFilesAdapter adapter) {
        super(0);
        this.adapter = adapter;
        this.position = pos;
        this.allFilesViewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        AllFilesFragment fragment = adapter.fragment;
        if (!fragment.isSelectionMode) {
            AllFilesAdapter.AllFilesListener allFilesListener = adapter.listener;
            if (allFilesListener != null) {
                allFilesListener.onItemClick(this.position);
            }
        } else {
            // contains and remove compare BookInfo with equals. Example: with two books selected,
            // tapping an unselected row adds it and reports 3, while tapping a selected row
            // removes it and reports 1.
            if (fragment.selectedBooks.contains(adapter.books.get(this.position))) {
                allFilesViewHolder.selectCheckBox.setChecked(false);
                adapter.fragment.selectedBooks.remove(adapter.books.get(this.position));
            } else {
                adapter.fragment.selectedBooks.add(adapter.books.get(this.position));
                allFilesViewHolder.selectCheckBox.setChecked(true);
            }
            // The count is reported after every toggle, including when it drops to 0; this action
            // does not leave selection mode itself.
            AllFilesAdapter.AllFilesListener allFilesListener2 = adapter.listener;
            if (allFilesListener2 != null) {
                allFilesListener2.onSelectionCountChanged(adapter.fragment.selectedBooks.size());
            }
        }
        return Unit.INSTANCE;
    }

}
