/*
 * Hosts one padded icon in a frame and lets callers pin the frame's size through two public
 * fields, which onMeasure applies only when both are positive.
 */
package ads.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class AdChoicesContainer extends FrameLayout {

    @NonNull
    public final AdChoicesIcon adChoicesView;
    public int fixedHeight;
    public int fixedWidth;

    public AdChoicesContainer(@NonNull Context context) {
        super(context, null, 0);

        this.adChoicesView = new AdChoicesIcon(context);

        int p = DisplayUtils.dpToPx(2, context);
        this.adChoicesView.setPadding(p, p, p, p);
        this.adChoicesView.setFixedHeight(DisplayUtils.dpToPx(17, context));
        addView(this.adChoicesView);
    }

    @NonNull
    public AdChoicesIcon getAdChoicesView() {
        return this.adChoicesView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If either field is zero or negative the parent's specs pass through unchanged; e.g.
        // fixedWidth 120 and fixedHeight 40 give a height of exactly 40 and a width of at most
        // 120.
        if (this.fixedWidth > 0 && this.fixedHeight > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.fixedWidth, MeasureSpec.AT_MOST);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.fixedHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
