package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import com.example.ebook.views.fragments.EpubViewer;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Runs one of two deferred tasks chosen by type. value is the scroll offset for type 0 and the
 * event passed to listeners otherwise.
 */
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
                // The scroll is applied before scrollListener is reattached, and restoringScroll
                // is cleared last. These are the same steps as ScrollRestoreRunnable.
                epubViewer.getBinding().webView.scrollTo(0, scrollY);
                ScrollHelper scrollHelper = epubViewer.scrollHelper;
                Intrinsics.checkNotNull(scrollHelper);
                scrollHelper.setListener(epubViewer.scrollListener);
                epubViewer.restoringScroll = false;
                return;
            default:
                // Notifies every still-referenced listener
                wh.d_2 adListenerRegistry = (wh.d_2) this.target;
                int event = this.value;
                int registryState = wh.d_2.f_2.d;
                // Entries hold weak references. A null entry or a cleared referent is skipped, not
                // removed.
                Iterator it = adListenerRegistry.d.iterator();
                while (it.hasNext()) {
                    WeakReference weakReference = (WeakReference) it.next();
                    if (weakReference != null) {
                        com.yahoo.ads.m0_2.a_2 listener = (com.yahoo.ads.m0_2.a_2) weakReference.get();
                        if (listener != null) {
                            listener.p(event);
                        }
                    }
                }
                return;
        }
    }

    public DeferredActionRunnable(Object obj, int value, int type) {
        this.type = type;
        this.target = obj;
        this.value = value;
    }
}
