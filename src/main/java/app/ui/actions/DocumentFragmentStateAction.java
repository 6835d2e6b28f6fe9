/*
 * Handles action-state values for a DocumentFragment: 1 reloads its books and 2 resets its
 * selection. After either action, 0 is written to the view model's actionState through h.
 */
package app.ui.actions;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DocumentFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DocumentFragmentStateAction extends Lambda implements Function1 {
    public final DocumentFragment fragment;

    public DocumentFragmentStateAction(DocumentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value, or any number other than 1 or 2 (including 0), falls through both branches
        // and changes nothing.
        Integer state = (Integer)value;
        // Run the requested action, then reset the state to 0
        if (state != null && state == 1) {
            DocumentFragment fragment = this.fragment;
            Integer idle = 0;
            ArrayList<BookInfo> bookList = DocumentFragment.bookList;
            fragment.reloadBooks();
            this.fragment.getViewModel().actionState.h(idle);
        } else if (state != null && state == 2) {
            this.fragment.resetSelection();
            this.fragment.getViewModel().actionState.h(0);
        }

        return Unit.INSTANCE;
    }
}
