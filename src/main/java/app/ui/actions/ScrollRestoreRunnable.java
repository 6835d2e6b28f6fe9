/*
 * Once run, scrolls the EpubViewer's web view to scrollY, sets the viewer's scroll listener on its
 * ScrollHelper again and clears restoringScroll. These are the same steps as type 0 of
 * DeferredActionRunnable.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import com.example.ebook.views.fragments.EpubViewer;

public final class ScrollRestoreRunnable implements Runnable {
    public final EpubViewer fragment;
    public final int scrollY;

    public ScrollRestoreRunnable(EpubViewer epubViewer, int scrollY) {
        this.fragment = epubViewer;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        EpubViewer epubViewer = this.fragment;
        int scrollY = this.scrollY;
        Intrinsics.checkNotNullParameter(epubViewer, "this$0");
        epubViewer.getBinding().webView.scrollTo(0, scrollY);
        ScrollHelper scrollHelper = epubViewer.scrollHelper;
        // A null scrollHelper throws here, after the scroll, so restoringScroll stays true.
        Intrinsics.checkNotNull(scrollHelper);
        scrollHelper.setListener(epubViewer.scrollListener);
        epubViewer.restoringScroll = false;
    }
}
