/*
 * Applies a 1.6 line height to the EPUB viewer, records the web view's vertical scroll offset,
 * reloads the page and closes the style dialog if one is open.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.EpubViewer;

public final class EpubStyleReloadAction extends Lambda implements Function0 {
    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
            this.viewer.applyStyle("line-height", "1.6");
            EpubViewer current = this.viewer;
            // The offset is read before reload(), so scrollPosition holds the position the reader
            // was at.
            current.scrollPosition = current.getBinding().webView.getScrollY();
            this.viewer.getBinding().webView.reload();
            androidx.appcompat.app.AppCompatDialog dialog = this.viewer.styleDialog;
            // styleDialog may be null, and then nothing is dismissed.
            if (dialog != null) {
                dialog.dismiss();
            }

            return Unit.INSTANCE;
    }

    public EpubStyleReloadAction(EpubViewer viewer) {
        super(0);
        this.viewer = viewer;
    }
}
