/*
 * Leaves the EPUB viewer's fullscreen state by hiding the fullscreen view, showing the top and
 * bottom bars and clearing the window's fullscreen flag.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.Window;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubViewerHideUiAction extends Lambda implements Function0 {
    public final EpubViewer viewer;

    public EpubViewerHideUiAction(EpubViewer epubViewer) {
        super(0);
        this.viewer = epubViewer;
    }

    @Override
    public final Object invoke() {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.viewer.getBinding().fullscreenView.setVisibility(8);
        this.viewer.getBinding().topBar.setVisibility(0);
        this.viewer.getBinding().bottomBar.setVisibility(0);
        Window window = this.viewer.getWindow();
        // With no window, only the view visibilities change.
        if (window != null) {
            // 1024 = FLAG_FULLSCREEN
            window.clearFlags(1024);
        }
        return Unit.INSTANCE;
    }
}
