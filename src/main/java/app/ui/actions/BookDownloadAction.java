/*
 * Starts an EPUB download for the book on the detail fragment's pager once storage permission is
 * held and the book list has entries. The denied-permission callback only checks its arguments for
 * null.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.Toast;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.BookDetailFragment;

import java.util.ArrayList;

public final class BookDownloadAction extends eg.a_2 {
    public final BookDetailFragment fragment;

    public BookDownloadAction(BookDetailFragment bookDetailFragment) {
        super();
        this.fragment = bookDetailFragment;
    }

    @Override
    public final void p() {
        BookDetailFragment bookDetailFragment = this.fragment;
        Context requireContext = bookDetailFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A missing storage permission or an empty books list only shows a toast and returns, so
        // the lookups below never index an empty list.
        if (!BookDetailFragment.hasStoragePermission(bookDetailFragment, requireContext) || this.fragment.books.isEmpty()) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.check_your_internet_connection), 0).show();
            return;
        }
        BookDetailFragment bookDetailFragment2 = this.fragment;
        // The URL is baseUrl, then the current book's id, then ".epub"; for example, base B and id
        // 42 give "B42.epub". The pager's current item is the index into books, so it must be in
        // range.
        String url = bookDetailFragment2.baseUrl + bookDetailFragment2.books.get(bookDetailFragment2.getBinding().pager.getCurrentItem()).getIdnum() + ".epub";
        // startDownload gets the URL and a display name taken from the same current book's title.
        BookDetailFragment bookDetailFragment3 = this.fragment;
        // Titles longer than 25 characters are cut to their first 25
        bookDetailFragment3.startDownload(url, bookDetailFragment3.books.get(bookDetailFragment3.getBinding().pager.getCurrentItem()).getTitle().length() > 25 ? this.fragment.books.get(this.fragment.getBinding().pager.getCurrentItem()).getTitle().substring(0, 25) : this.fragment.books.get(this.fragment.getBinding().pager.getCurrentItem()).getTitle());
        BookDetailFragment bookDetailFragment4 = this.fragment;
        // currentPage keeps the pager position, read again after the download has been started.
        bookDetailFragment4.currentPage = bookDetailFragment4.getBinding().pager.getCurrentItem();
    }

    @Override
    public final void l(Context context, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "deniedPermissions");
    }
}
