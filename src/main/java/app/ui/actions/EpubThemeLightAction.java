/*
 * Applies the EPUB viewer's light theme. Only the first of the four icons stays visible,
 * GhostWhite is saved as the background and DarkSlateGray as the text colour, the web view reloads
 * with the current scroll remembered, and any theme dialog is dismissed.
 */
package app.ui.actions;

import android.view.View;
import android.widget.ImageView;

import com.example.ebook.views.fragments.EpubViewer;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EpubThemeLightAction extends Lambda implements Function0 {
    public final ImageView lightIcon;
    public final ImageView darkIcon;
    public final ImageView sepiaIcon;
    public final ImageView nightIcon;
    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
        // Icons are null-checked one by one, so a call with some icons absent still updates the
        // ones present as well as the stored theme.
        ImageView imageView = this.lightIcon;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = this.darkIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        ImageView imageView3 = this.sepiaIcon;
        if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }
        ImageView imageView4 = this.nightIcon;
        if (imageView4 != null) {
            imageView4.setVisibility(View.GONE);
        }
        // The colour pair is the dark theme's pair swapped, and both preferences are written
        // before the reload is triggered.
        this.viewer.savePreference("themeback", "GhostWhite");
        this.viewer.savePreference("themefront", "DarkSlateGray");
        // scrollY is captured before reload is called, which keeps the offset from before the
        // reload in scrollPosition.
        this.viewer.scrollPosition = this.viewer.getBinding().webView.getScrollY();
        this.viewer.getBinding().webView.reload();

        AppCompatDialog popupDialog = this.viewer.themeDialog;
        if (popupDialog != null) {
            popupDialog.dismiss();
        }

        return Unit.INSTANCE;
    }

    public EpubThemeLightAction(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, EpubViewer epubViewer) {
        super(0);
        this.lightIcon = imageView;
        this.darkIcon = imageView2;
        this.sepiaIcon = imageView3;
        this.nightIcon = imageView4;
        this.viewer = epubViewer;
    }
}
