/*
 * Loads the chapter whose file name matches a tapped menu item into the reader's web view. It
 * walks the viewer's chapter paths in order, stops at the first match, and resets the scroll
 * position to the top.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import android.view.MenuItem;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubChapterMenuListener implements MenuItem.OnMenuItemClickListener {
    public final EpubViewer viewer;

    public EpubChapterMenuListener(EpubViewer epubViewer) {
        this.viewer = epubViewer;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EpubViewer this$0 = this.viewer;
        int i = EpubViewer.savedProgress;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int size = this$0.chapterPaths.size();
        for (int i2 = 0; i2 < size; i2++) {
            CharSequence input = (CharSequence) this$0.chapterPaths.get(i2);
            // Example: "OEBPS/Text/ch01.xhtml" gives the last segment "ch01.xhtml", and the dot
            // split then keeps "ch01". A name such as "a.b.html" keeps only "a".
            Object[] array = new Regex("/").split(input, 0).toArray(new String[0]);
            Object[] parts = (String[]) array;
            // Compares the chapter file name without its extension to the menu title
            if (Intrinsics.areEqual(((String[]) new Regex("\\.").split((String) parts[parts.length - 1], 0).toArray(new String[0]))[0], menuItem.toString())) {
                this$0.getBinding().webView.loadUrl("file://" + this$0.chapterPaths.get(i2));
                this$0.scrollPosition = 0;
                break;
            }
        }
        return true;
    }
}
