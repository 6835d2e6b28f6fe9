/*
 * Invoked as a no-argument function, it shows the second of three images and hides the first and
 * third, so only the second stays visible. Each image is checked for null on its own, and a null
 * one is skipped.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.widget.ImageView;

public final class ShowSecondHideOthersAction extends Lambda implements Function0 {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    @Override
    public final Object invoke() {
        ImageView imageView = firstImage;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView2 = secondImage;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
        ImageView imageView3 = thirdImage;
        if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    public ShowSecondHideOthersAction(ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(0);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
    }
}
