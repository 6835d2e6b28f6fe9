/*
 * LiveData observer that hands each delivered value, unchanged, to a Kotlin Function1. switchId is
 * fixed at construction, and the 0 case and every other value end in the same handler call.
 */
package app.ui.actions;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;
import com.example.ebook.views.fragments.DownloadFragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards LiveData values to a handler; switchId tells which fragment created it.
public final class ObserverWrapper implements Observer {
    public final int switchId;
    public final Function1 handler;

    public ObserverWrapper(int switchId, Function1 handler) {
        this.switchId = switchId;
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object param) {
        // checkNotNullParameter throws if the handler is null, so a wrapper built without a
        // handler fails on the first delivered value rather than at construction.
        switch (this.switchId) {
            case 0:
                Function1 tmp = this.handler;
                ArrayList<BookInfo> allFiles = AllFilesFragment.allFiles;

                Intrinsics.checkNotNullParameter(tmp, "$tmp0");
                // A null value is passed straight through to the handler.
                tmp.invoke(param);
                return;
            default:
                Function1 tmp2 = this.handler;
                ArrayList<BookInfo> downloads = DownloadFragment.bookList;

                Intrinsics.checkNotNullParameter(tmp2, "$tmp0");
                tmp2.invoke(param);
                return;
        }
    }
}
