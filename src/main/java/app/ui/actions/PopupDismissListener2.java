/*
 * Clears the download fragment's popUpShowing flag when its popup window is dismissed.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;

import java.util.ArrayList;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final DownloadFragment fragment;

    public PopupDismissListener2(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void onDismiss() {
        DownloadFragment downloadFragment = this.fragment;
        ArrayList<BookInfo> bookList = DownloadFragment.bookList;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        // Cleared on every dismissal, because PopupWindow calls onDismiss however the window
        // closes, whether from dismiss() or an outside touch.
        downloadFragment.popUpShowing = false;
    }
}
