/*
 * Sets the viewer's line-height style to 2, reloads its web view, and closes the viewer's dialog
 * if one exists.
 */
package app.ui.actions;

import androidx.appcompat.app.AppCompatDialog;
import com.example.ebook.views.fragments.EpubViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EpubViewerReloadAction extends Lambda implements Function0 {
    public final EpubViewer viewer;

    public EpubViewerReloadAction(EpubViewer viewer) {
        super(0);
        this.viewer = viewer;
    }

    @Override
    public final Object invoke() {
        this.viewer.setStyleProperty("line-height", "2");
        EpubViewer viewer = this.viewer;
        // Remember the scroll position so it can be restored after the reload
        viewer.scrollPosition = viewer.getBinding().webView.getScrollY();
        this.viewer.getBinding().webView.reload();
        AppCompatDialog dialog = this.viewer.dialog;
        // The dialog field may be null when no dialog was opened; in that case only the style
        // change and the reload happen.
        if (dialog != null) {
            dialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
