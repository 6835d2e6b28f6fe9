package app.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.SearchFileFragment;

import java.util.ArrayList;

/**
 * Filters the fragment's books against the current text whenever it is not empty, after typing or
 * deleting; emptied text shows all books. Matches are copied into a fresh list for the
 * adapter. An empty result still goes to the adapter, and noResultView is shown; otherwise it is
 * hidden.
 */
public final class SearchTextWatcher implements TextWatcher { public final SearchFileFragment fragment; @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) { if (sequence != null && sequence.length() > 0) { SearchFileFragment fragment = this.fragment; ArrayList<BookInfo> books = fragment.books; ArrayList matches = new ArrayList(); for (Object item : books) { Object candidate; Object added = candidate = item; if (ol.n_2.n(((BookInfo) candidate).getName(), sequence, true)) { matches.add(added); } } ArrayList<BookInfo> results = new ArrayList<BookInfo>(pi.l_2.c0(matches)); for (BookInfo info : (ArrayList<BookInfo>) matches) { results.add(info); } if (!results.isEmpty()) { fragment.getBinding().noResultView.setVisibility(8); fragment.getAdapter().setItems(results); } else if (results.isEmpty()) { fragment.getAdapter().setItems(results); fragment.getBinding().noResultView.setVisibility(0); } } else if (count == 0) { SearchFileFragment fragment = this.fragment; int unused = SearchFileFragment.companionFlag; fragment.getAdapter().setItems(this.fragment.books); this.fragment.getBinding().noResultView.setVisibility(8); } }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

    public SearchTextWatcher(SearchFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) { }
}
