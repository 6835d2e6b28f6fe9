/*
 * A custom view that draws one bitmap inside a fixed padding and fires a click when a touch is
 * released inside its bounds. setImage sets the drawn size and the measured size together,
 * onMeasure keeps that size, and onDraw reuses imageRect to place the bitmap. While the view is
 * pressed, touches put a dimming color filter on the shared paint and redraw.
 */
package ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ClickableImageView extends View {

    @NonNull
    public final Paint paint;
    @Nullable
    public Bitmap image;
    public final float density;
    public int imageWidth;
    public int imageHeight;
    public final int padding;
    @NonNull
    public final Rect imageRect;
    @NonNull
    public final LightingColorFilter highlightFilter;

    public ClickableImageView(@NonNull final Context context) {
        super(context);
        paint = new Paint();
        paint.setFilterBitmap(true); //Включаем фильтрацию
        density = DisplayUtils.metrics.density;
        padding = DisplayUtils.dpToPx(10, context);
        imageRect = new Rect();
        // Each RGB channel is multiplied by 0xCC/255 and then 1 is added, so a white channel of
        // 255 becomes 205.
        highlightFilter = new LightingColorFilter(0xFFCCCCCC, 1); // dims the image while pressed
    }

    public final void setImage(@Nullable Bitmap bitmap, boolean scaleBitmap) {
        image = bitmap;

        if (image != null) {
            if(!scaleBitmap) {
                imageWidth = image.getWidth();
                imageHeight = image.getHeight();
            } else {
                // The bitmap is treated as made for density 2 on screens denser than 1, and for
                // density 1 otherwise. At density 3 a 100x50 bitmap becomes 150x75, and at density
                // 1 it stays 100x50.
                float scaleBase = density > 1.0F ? 2.0F : 1.0F;

                imageHeight = (int)(image.getHeight() / scaleBase * density);
                imageWidth = (int)(image.getWidth() / scaleBase * density);
            }
        } else {
            imageWidth = 0;
            imageHeight = 0;
        }

        // The size is set here, not in onMeasure, with padding on both sides: a 150x75 image with
        // 30 px padding measures 210x135. A null bitmap leaves only the padding box.
        setMeasuredDimension(imageWidth + padding * 2, imageHeight + padding * 2);
        requestLayout();
    }

    public int getPadding() {
        return padding;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (image != null) {
            imageRect.left = padding;
            imageRect.top = padding;
            imageRect.right = imageWidth + padding;
            imageRect.bottom = imageHeight + padding;
            canvas.drawBitmap(image, null, imageRect, paint);
        }
    }

    @Override
    public final void onMeasure(final int widthSpec, final int heightSpec) {
        // The parent's specs are ignored and the size stored by setImage is reported again, so the
        // view measures 0x0 until setImage runs.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(final MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paint.setColorFilter(highlightFilter);
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Touch coordinates are relative to the view, so a release outside the measured
                // box only clears the highlight and does not click.
                if (motionevent.getX() >= 0 && motionevent.getX() <= getMeasuredWidth() &&
                        (motionevent.getY() >= 0 && motionevent.getY() <= getMeasuredHeight())) {
                    performClick();
                }
                paint.setColorFilter(null);
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
                paint.setColorFilter(null);
                invalidate();
                break;

            default:
                // Other actions, such as moves, get the default handling and leave the highlight
                // as it is.
                return super.onTouchEvent(motionevent);
        }
        return true;
    }
}
