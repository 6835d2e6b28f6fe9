/*
 * Sets the viewer's line height to 1.2, reloads its web view so the style takes effect, and closes
 * any open popup dialog.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.EpubViewer;

public final class ApplyLineHeightAction extends Lambda implements Function0 {

    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
        viewer.setStyleProperty("line-height", "1.2");
        // The scroll offset is saved before reload() so the viewer has it once the page loads
        // again.
        this.viewer.scrollPosition = this.viewer.getBinding().webView.getScrollY();
        this.viewer.getBinding().webView.reload();
        androidx.appcompat.app.AppCompatDialog popup = this.viewer.popupDialog;
        // popupDialog may never have been created, so it is dismissed only when it is present.
        if (popup != null) popup.dismiss();
        return Unit.INSTANCE;
    }

    public ApplyLineHeightAction(EpubViewer epubLineHeight) {
        super(0);
        this.viewer = epubLineHeight;
    }
}
