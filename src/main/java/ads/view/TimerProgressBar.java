/*
 * A horizontal progress bar that shows elapsed time through the ProgressView calls. Times come in
 * as seconds and are stored as milliseconds, so setMaxTime and setTimeChanged must use the same
 * unit. A 2.5 s duration gives max 2500, and time 1.2 gives progress 1200.
 */
package ads.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public final class TimerProgressBar extends ProgressBar implements ProgressView {

    public TimerProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    public void setColor(int color) {
        ColorDrawable draw = new ColorDrawable(color);
        // Orientation 1 is ClipDrawable.HORIZONTAL, so the color fills from the start edge in
        // proportion to progress.
        ClipDrawable progressPor = new ClipDrawable(draw, Gravity.START, 1);

        ColorDrawable contentBack = new ColorDrawable(Color.TRANSPARENT);

        // The horizontal style's drawable is a layer list with background and progress ids.
        // Swapping these layers leaves a transparent track under the colored fill.
        LayerDrawable progressDrawable = (LayerDrawable) this.getProgressDrawable();
        progressDrawable.setDrawableByLayerId(android.R.id.background, contentBack);
        progressDrawable.setDrawableByLayerId(android.R.id.progress, progressPor);

        this.setProgressDrawable(progressDrawable);
    }

    @Override
    public void setMaxTime(float duration) {
        setMax((int)(duration * 1000F));
    }

    @Override
    public void setTimeChanged(float time) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            com.google.android.gms.internal.ads.b_2.b(this, (int)(time * 1000F));
        } else {
            // Below API 26, progress animates from its current value to the target over 200 ms and
            // slows near the end.
            ObjectAnimator animation = ObjectAnimator.ofInt(this, "progress", getProgress(), (int)(time * 1000F));
            animation.setDuration(200);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        // GONE also gives up the bar's layout space.
        setVisibility(isVisible? VISIBLE : GONE);
    }
}
