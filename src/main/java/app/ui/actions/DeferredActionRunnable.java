/*
 * A runnable whose type picks the action: type 0 scrolls an EpubViewer's web view to the stored
 * offset, sets the viewer's scroll listener on its ScrollHelper again and clears restoringScroll.
 * Every other type does nothing.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import com.example.ebook.views.fragments.EpubViewer;


public final class DeferredActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                EpubViewer epubViewer = (EpubViewer) this.target;
                int scrollY = this.value;
                Intrinsics.checkNotNullParameter(epubViewer, "this$0");
                // The listener is set only after this scroll call has been made.
                epubViewer.getBinding().webView.scrollTo(0, scrollY);
                ScrollHelper scrollHelper = epubViewer.scrollHelper;
                // A null scrollHelper throws here, after the scroll, and restoringScroll then
                // stays true.
                Intrinsics.checkNotNull(scrollHelper);
                scrollHelper.setListener(epubViewer.scrollListener);
                epubViewer.restoringScroll = false;
                return;
            default:
                return;
        }
    }

    /**
     * Arguments come in the order target, value, type; for example, (viewer, 1200, 0) restores a
     * vertical offset of 1200.
     */
    public DeferredActionRunnable(Object obj, int value, int type) {
        this.type = type;
        this.target = obj;
        this.value = value;
    }
}
