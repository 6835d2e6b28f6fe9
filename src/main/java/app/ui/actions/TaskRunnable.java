package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;

import com.example.ebook.views.fragments.EpubViewer;

/**
 * One Runnable type for several unrelated jobs. The constructor's kind must match the type of
 * target, or the cast in run() throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    // Selects which of the merged actions run() performs on target.
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EpubViewer viewer = (EpubViewer) this.target;
                int i = EpubViewer.ID;
                Intrinsics.checkNotNullParameter(viewer, "this$0");
                viewer.getBinding().webView.reload();
                return;
            default:
                return;
        }
    }

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
