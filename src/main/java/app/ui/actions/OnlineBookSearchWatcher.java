/*
 * Filters the shared OnlineBookFragment.books list as the search text changes and pushes the
 * matches to the fragment's adapter, showing the no-book icon only when nothing matches. Each
 * change filters the full list again, not the previous result, so deleting characters widens the
 * matches.
 */
package app.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ebook.data.models.OnlineBook;
import com.example.ebook.views.fragments.OnlineBookFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class OnlineBookSearchWatcher implements TextWatcher {
    public final OnlineBookFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * i3 is the number of characters just inserted. Null text leaves the
     * list as it was.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence == null) {
            return;
        }
        OnlineBookFragment fragment = this.fragment;
        ArrayList<OnlineBook> arrayList = OnlineBookFragment.books;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            // Case-insensitive substring match on title: "dun" matches "Dune", and an empty query
            // matches every book.
            if (StringsKt.contains(((OnlineBook) obj).getTitle(), charSequence, true)) {
                arrayList2.add(obj);
            }
        }
        // Copies the matches into a list sized to the match count; that copy, not arrayList2, goes
        // to the adapter.
        ArrayList<OnlineBook> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList3.add((OnlineBook) it.next());
        }
        if (!arrayList3.isEmpty()) {
            // 8 is View.GONE and 0 below is View.VISIBLE. The adapter also gets the empty list, so
            // old rows disappear.
            fragment.getBinding().noBookIcon.setVisibility(8);
            fragment.getAdapter().setData(arrayList3);
        } else if (arrayList3.isEmpty()) {
            fragment.getAdapter().setData(arrayList3);
            fragment.getBinding().noBookIcon.setVisibility(0);
        }
    }

    public OnlineBookSearchWatcher(OnlineBookFragment onlineBookFragment) {
        this.fragment = onlineBookFragment;
    }
}
