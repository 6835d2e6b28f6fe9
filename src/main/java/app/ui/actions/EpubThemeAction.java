/*
 * Applies one fixed theme in the EPUB viewer. It hides the first three images and shows the
 * fourth, then saves "Bisque" as themeback and "DimGrey" as themefront. Next it records the web
 * view's scroll offset and reloads the page. Last, it closes the theme dialog if one is open.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.widget.ImageView;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubThemeAction extends Lambda implements Function0 {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
        // Each image is checked for null on its own, so a missing image is skipped without
        // affecting the others.
        ImageView imageView = firstImage;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView2 = secondImage;
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        ImageView imageView3 = thirdImage;
        if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }
        ImageView imageView4 = fourthImage;
        if (imageView4 != null) {
            imageView4.setVisibility(View.VISIBLE);
        }
        // Both preferences are written before the reload starts.
        viewer.savePreference("themeback", "Bisque");
        viewer.savePreference("themefront", "DimGrey");
        EpubViewer epubViewer = viewer;
        // Keep the reading position across the reload
        epubViewer.scrollPosition = epubViewer.getBinding().webView.getScrollY();
        viewer.getBinding().webView.reload();
        // A null theme dialog is simply skipped.
        androidx.appcompat.app.AppCompatDialog themeDialog = viewer.themeDialog;
        if (themeDialog != null) {
            themeDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public EpubThemeAction(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, EpubViewer epubViewer) {
        super(0);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.viewer = epubViewer;
    }
}
