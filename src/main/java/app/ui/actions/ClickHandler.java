/*
 * Click listener whose action is picked by kind. Only kind 0 does anything, and for it the target
 * must be an EpubViewer. That action swaps the viewer's menu items, showing find_next and hiding
 * t_c.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.EpubViewer;

public final class ClickHandler implements View.OnClickListener {
    // Selects which of the merged click actions onClick() performs on target.
    public final int kind;
    /**
     * Typed loosely as KeyEvent.Callback; the case for kind casts it to the concrete class, which
     * throws ClassCastException if kind and target do not match.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        MenuItem menuItemFindItem;
        MenuItem menuItemFindItem2;
        switch (this.kind) {
            case 0:
                EpubViewer epubViewer = (EpubViewer) this.target;
                int i = EpubViewer.ID;
                Intrinsics.checkNotNullParameter(epubViewer, "this$0");
                // The menu may not exist yet, and findItem returns null for an id it lacks; either
                // case skips that item.
                Menu menu = epubViewer.menu;
                if (menu != null) {
                    menuItemFindItem2 = menu.findItem(R.id.find_next);
                } else {
                    menuItemFindItem2 = null;
                }
                if (menuItemFindItem2 != null) {
                    menuItemFindItem2.setVisible(true);
                }
                Menu menu2 = epubViewer.menu;
                if (menu2 != null) {
                    menuItemFindItem = menu2.findItem(R.id.t_c);
                } else {
                    menuItemFindItem = null;
                }
                if (menuItemFindItem != null) {
                    menuItemFindItem.setVisible(false);
                }
                break;
        }
    }

    /**
     * Argument order is target first, then kind.
     */
    public ClickHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }
}
