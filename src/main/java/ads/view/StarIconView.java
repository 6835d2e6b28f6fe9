/*
 * Draws a filled white five-pointed star in a square view. The paint and path are static, so all
 * instances share them: setColor on any view recolors every star, and each draw resets and refills
 * the one shared path.
 */
package ads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class StarIconView extends View {
    public static final Paint fillPaint = new Paint();
    public static final Path starPath = new Path();

    static {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Half the height reaches the tips and 0.45 of it the notches; a zero height draws
        // nothing.
        float innerCircleRadius = getMeasuredHeight() / 2.0f;
        if (innerCircleRadius != 0.0f) {
            double outerCircleRadius = innerCircleRadius * 0.45f;
            double d = innerCircleRadius;
            starPath.reset();
            Path path = starPath;
            path.setFillType(Path.FillType.EVEN_ODD);
            // Angles run clockwise from the top: sin gives x, cos gives y, flipped against the
            // height. E.g. height 40: first tip (20, 0), first notch at π/5 about (25.3, 12.7);
            // the loop adds the other four tips 2π/5 apart.
            path.moveTo((float) ((Math.sin(0.0d) * d) + d), getMeasuredHeight() - ((float) ((Math.cos(0.0d) * d) + d)));
            path.lineTo((float) ((Math.sin(0.6283185307179586d) * outerCircleRadius) + d), getMeasuredHeight() - ((float) ((Math.cos(0.6283185307179586d) * outerCircleRadius) + d)));
            for (int i = 1; i < 5; i++) {
                double d2 = 1.2566370614359172d * i;
                path.lineTo((float) ((Math.sin(d2) * d) + d), getMeasuredHeight() - ((float) ((Math.cos(d2) * d) + d)));
                double d3 = d2 + 0.6283185307179586d;
                path.lineTo((float) ((Math.sin(d3) * outerCircleRadius) + d), getMeasuredHeight() - ((float) ((Math.cos(d3) * outerCircleRadius) + d)));
            }
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int min = Math.min(size, size2);
        setMeasuredDimension(min, min);
    }

    public void setColor(int i) {
        fillPaint.setColor(i);
        invalidate();
    }

    public StarIconView(Context context) {
        super(context);
    }
}
