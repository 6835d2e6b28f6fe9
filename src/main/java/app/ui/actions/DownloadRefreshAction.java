/*
 * No-argument callback that calls handleBackPress on the stored DownloadFragment and returns Unit.
 * Whatever happens next is decided by that method.
 */
package app.ui.actions;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadRefreshAction extends Lambda implements Function0 {
    public final DownloadFragment fragment;

    public DownloadRefreshAction(DownloadFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DownloadFragment fragment = this.fragment;
        ArrayList<BookInfo> bookList = DownloadFragment.bookList;
        // Unit is returned because Function0.invoke must yield an Object.
        fragment.handleBackPress();
        return Unit.INSTANCE;
    }
}
