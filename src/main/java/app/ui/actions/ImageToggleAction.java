/*
 * Hides the first two image views and shows the third, skipping any that are null, and returns
 * Unit so it can act as a Kotlin no-argument callback.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.widget.ImageView;

public final class ImageToggleAction extends Lambda implements Function0 {

    public final ImageView firstView;
    public final ImageView secondView;
    public final ImageView thirdView;

    public ImageToggleAction(ImageView firstView, ImageView secondView, ImageView thirdView) {
        super(0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final Object invoke() {
        // Each view is checked on its own, so a missing one does not stop the others from
        // updating.
        ImageView view = this.firstView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        view = this.secondView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        view = this.thirdView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        return Unit.INSTANCE;
    }
}
