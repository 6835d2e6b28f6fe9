package app.ui.actions;

import com.example.ebook.views.fragments.EpubViewer;

public final class ApplyLineHeightAction extends aj.k_2 implements zi.a_2 {

    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
        viewer.setStyleProperty("line-height", "1.2");
        // The scroll offset is captured before reload(), which resets the WebView's scroll
        // position.
        this.viewer.savedScrollY = this.viewer.getBinding().webView.getScrollY();
        this.viewer.getBinding().webView.reload();
        g.r_2 popup = this.viewer.popupDialog;
        // The popup may be null when the action runs without it being shown. In that case only the
        // dismissal is skipped.
        if (popup != null) popup.dismiss();
        return oi.n_2.a;
    }

    public ApplyLineHeightAction(EpubViewer epubLineHeight) {
        super(0);
        this.viewer = epubLineHeight;
    }
}
