/*
 * Clears AllFilesFragment's popUpShowing flag whenever the popup window is dismissed, whatever
 * closed it.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

import java.util.ArrayList;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AllFilesFragment fragment;

    public PopupDismissListener(AllFilesFragment allFilesFragment) {
        this.fragment = allFilesFragment;
    }

    @Override
    public final void onDismiss() {
        AllFilesFragment allFilesFragment = this.fragment;
        ArrayList<BookInfo> arrayList = AllFilesFragment.allFiles;
        Intrinsics.checkNotNullParameter(allFilesFragment, "this$0");
        // Only this flag changes; the popup and the file list stay as they are.
        allFilesFragment.popUpShowing = false;
    }
}
