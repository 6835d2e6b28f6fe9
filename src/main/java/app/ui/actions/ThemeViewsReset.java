/*
 * Resets the EPUB viewer's reading theme. It hides three icons, shows the fourth, clears both
 * theme styles, reloads the web view after saving the scroll offset, and closes the viewer's
 * dialog.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.widget.ImageView;

import com.example.ebook.views.fragments.EpubViewer;

public final class ThemeViewsReset extends Lambda implements Function0 {
    public final EpubViewer viewer;
    public final ImageView activeIcon;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public ThemeViewsReset(final ImageView activeIcon, final ImageView firstIcon, final ImageView secondIcon, final ImageView thirdIcon, final EpubViewer viewer) {
        super(0);
        this.activeIcon = activeIcon;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.viewer = viewer;
    }

    public final Object invoke() {
        ImageView object;
        // Null icons are skipped one by one, so the others still update.
        object = this.activeIcon;
        if (object != null) {
            object.setVisibility(View.GONE);
        }
        if ((object = this.firstIcon) != null) {
            object.setVisibility(View.GONE);
        }
        if ((object = this.secondIcon) != null) {
            object.setVisibility(View.GONE);
        }
        if ((object = this.thirdIcon) != null) {
            object.setVisibility(View.VISIBLE);
        }
        // Both theme keys receive the four-character string "null", not a Java null reference.
        this.viewer.setStyle("themeback", "null");
        this.viewer.setStyle("themefront", "null");
        // The offset is captured before reload so the viewer can return to the same spot once the
        // page reloads.
        this.viewer.scrollPosition = this.viewer.getBinding().webView.getScrollY();
        this.viewer.getBinding().webView.reload();

        // A null dialog skips only the dismissal; the style reset and reload above have already
        // taken effect.
        final androidx.appcompat.app.AppCompatDialog dialog = this.viewer.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
