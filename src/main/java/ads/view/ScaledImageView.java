/*
 * Image view that measures itself from the image's own size and keeps that aspect ratio inside the
 * parent's measure spec and optional max caps. The size comes first from setImageData, then from
 * the current bitmap, then from the drawable. The overridden setters record the bitmap, the
 * drawable and the caps that onMeasure reads. setMaxWidth and setMaxHeight keep their caps here
 * and do not pass them on to ImageView.
 */
package ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * ImageView, which allows to
 * <ul>
 * <li>Scale anchor {@link Bitmap} or {@link android.graphics.drawable.Drawable} to fit both width
 * and height
 * <li>Apply width/height maximum limits
 */
@SuppressLint({"AppCompatCustomView"})
public class ScaledImageView extends ImageView {
    // Kept so onMeasure can read the bitmap's size when setImageData gave none.
    @Nullable
    public Bitmap bitmap;
    @Nullable
    public Drawable drawable;

    // Set by setImageData; 0 means unknown, and then the bitmap or drawable size is used instead.
    public int imageHeight;
    public int imageWidth;
    // A cap of 0 or less means no cap; set by setMaxHeight and setMaxWidth.
    public int maxHeightLimit;

    public int maxWidthLimit;

    public ScaledImageView(Context context) {
        super(context);
        // CENTER_INSIDE with adjusted view bounds shows the whole image without cropping.
        setScaleType(ScaleType.CENTER_INSIDE);
        setAdjustViewBounds(true);
    }

    public void setImageData(@Nullable image.ImageData imageData) {
        if (imageData == null) {
            imageHeight = 0;
            imageWidth = 0;
            setImageBitmap(null);
        } else {
            imageHeight = imageData.height;
            imageWidth = imageData.width;
            setImageBitmap(imageData.getBitmap());
        }
    }

    // Passes a null attribute set and default style 0 to ImageView, and otherwise sets up the view
    // the same way as the one-argument constructor.
    public ScaledImageView(Context context, int variant) {
        super(context, null, 0);
        setScaleType(ScaleType.CENTER_INSIDE);
        setAdjustViewBounds(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int imgWidth = this.imageWidth;
        int imgHeight = this.imageHeight;
        // A zero from setImageData falls back to the bitmap, then the drawable; if both are null
        // the view measures 0x0.
        if (imgWidth == 0 || imgHeight == 0) {
            Bitmap bitmap = this.bitmap;

            if (bitmap != null) {
                imgWidth = bitmap.getWidth();
                imgHeight = this.bitmap.getHeight();
            } else {
                Drawable drawable = this.drawable;

                if (drawable == null) {
                    setMeasuredDimension(0, 0);
                    return;
                }

                imgWidth = drawable.getIntrinsicWidth();
                imgHeight = this.drawable.getIntrinsicHeight();
            }
        }

        // A drawable can report -1 as its intrinsic size, and any size that is not positive leaves
        // measuring to ImageView.
        if (imgWidth > 0 && imgHeight > 0) {
            float fImgWidth = (float) imgWidth;
            float fImgHeight = (float) imgHeight;
            float aspectRatio = fImgWidth / fImgHeight;
            // The caps shrink the spec sizes before any mode is checked, so they apply even under
            // EXACTLY.
            if (maxHeightLimit > 0) {
                height = Math.min(this.maxHeightLimit, height);
            }

            if (maxWidthLimit > 0) {
                width = Math.min(this.maxWidthLimit, width);
            }

            if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
                setMeasuredDimension(width, height);
            } else if (wMode == MeasureSpec.UNSPECIFIED && hMode == MeasureSpec.UNSPECIFIED) {
                // With no constraints on either side the raw image size is used, and the caps are
                // not applied.
                setMeasuredDimension(imgWidth, imgHeight);
            } else if (wMode == MeasureSpec.UNSPECIFIED) {
                // Width follows height: 200 px high at ratio 1.5 gives 300 px wide.
                setMeasuredDimension((int) (aspectRatio * (float) height), height);
            } else if (hMode == MeasureSpec.UNSPECIFIED) {
                // Height follows width: 300 px wide at ratio 1.5 gives 200 px high.
                setMeasuredDimension(width, (int) ((float) width / aspectRatio));
            } else {
                // Uses the smaller scale so the image fits both bounds, which can also enlarge it.
                // For example, a 400x200 image in 300x300 gives scales 0.75 and 1.5, so the width
                // branch wins and the result is 300x150. A 200x400 image gives 150x300.
                float aspectRatio1 = Math.min((float) width / fImgWidth, (float) height / fImgHeight);
                if (aspectRatio1 == (float) width / fImgWidth && aspectRatio > 0.0f) {
                    setMeasuredDimension(width, (int) ((float) width / aspectRatio));
                } else {
                    setMeasuredDimension((int) ((float) height * aspectRatio), height);
                }
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageBitmap(@Nullable Bitmap bitmap) {
        // setImageData(null) also comes through here, clearing bitmap so onMeasure falls back to
        // the drawable.
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
        super.setImageDrawable(drawable);
    }

    @Override
    public void setMaxHeight(int limit) {
        // Only stored: ImageView's own max stays unchanged, and no layout is requested, so a new
        // cap takes effect at the next measure.
        this.maxHeightLimit = limit;
    }

    @Override
    public void setMaxWidth(int limit) {
        this.maxWidthLimit = limit;
    }
}
