/*
 * Jumps to a table-of-contents entry picked from a menu. Each entry is a list whose element 0 is
 * its title, element 2 an index into the chapter paths and element 3 a scroll offset, all read
 * through their string form.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;

import com.example.ebook.views.fragments.EpubViewer;

import java.util.List;

public final class EpubMenuItemClickListener2 implements MenuItem.OnMenuItemClickListener {
    public final EpubViewer viewer;

    public EpubMenuItemClickListener2(EpubViewer epubViewer) {
        this.viewer = epubViewer;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EpubViewer this$0 = this.viewer;
        int i = EpubViewer.savedProgress;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int size = this$0.tableOfContents.size();
        // There is no break, so when several titles match, each one is loaded in turn and the last
        // one's chapter and offset remain.
        for (int i2 = 0; i2 < size; i2++) {
            if (Intrinsics.areEqual(String.valueOf(((List<?>) this$0.tableOfContents.get(i2)).get(0)), menuItem.toString())) {
                // Elements 2 and 3 must be decimal integers, or parseInt throws
                // NumberFormatException.
                this$0.getBinding().webView.loadUrl("file://" + this$0.chapterPaths.get(Integer.parseInt(String.valueOf(((List<?>) this$0.tableOfContents.get(i2)).get(2)))));
                this$0.scrollPosition = Integer.parseInt(String.valueOf(((List<?>) this$0.tableOfContents.get(i2)).get(3)));
            }
        }
        return true;
    }
}
