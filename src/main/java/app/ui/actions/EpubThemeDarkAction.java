/*
 * Switches the EPUB viewer to its dark colours. Only the second of the four icons is left visible,
 * and DarkSlateGray is saved as the background and GhostWhite as the text colour under themeback
 * and themefront. The web view is then reloaded and the theme dialog is closed.
 */
package app.ui.actions;

import android.view.View;
import android.widget.ImageView;

import com.example.ebook.views.fragments.EpubViewer;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EpubThemeDarkAction extends Lambda implements Function0 {
    public final ImageView lightIcon;
    public final ImageView darkIcon;
    public final ImageView sepiaIcon;
    public final ImageView nightIcon;
    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
        // Each icon may be null, so each is checked on its own; a missing icon is skipped without
        // affecting the others.
        ImageView imageView = this.lightIcon;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        ImageView imageView2 = this.darkIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }

        ImageView imageView3 = this.sepiaIcon;
        if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }

        ImageView imageView4 = this.nightIcon;
        if (imageView4 != null) {
            imageView4.setVisibility(View.GONE);
        }

        this.viewer.savePreference("themeback", "DarkSlateGray");
        this.viewer.savePreference("themefront", "GhostWhite");
        // The vertical scroll offset is recorded before reload is called, so the position from
        // before the page reloads stays available in scrollPosition.
        this.viewer.scrollPosition = this.viewer.getBinding().webView.getScrollY();

        this.viewer.getBinding().webView.reload();

        // A null themeDialog is skipped rather than failing, and the saved theme and reload have
        // already happened by this point.
        AppCompatDialog popupDialog = this.viewer.themeDialog;
        if (popupDialog != null) {
            popupDialog.dismiss();
        }

        return Unit.INSTANCE;
    }

    public EpubThemeDarkAction(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, EpubViewer epubViewer) {
        super(0);
        this.lightIcon = imageView;
        this.darkIcon = imageView2;
        this.sepiaIcon = imageView3;
        this.nightIcon = imageView4;
        this.viewer = epubViewer;
    }
}
