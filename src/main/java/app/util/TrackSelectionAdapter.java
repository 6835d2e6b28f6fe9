/*
 * Holds two objects whose roles depend on which interface is called. apply uses them as a string
 * and an argument array, a as a handler and listener, and b as track-selection parameters and
 * per-group sizes. b first finds the smallest pixel count among formats that nearly fill the
 * viewport. It then builds one g9.g_2.h_2 per format, marking whether that format stays within
 * this limit.
 */
package app.util;

import android.graphics.Point;

import com.my.target.m1;

import ads.view.m3_2;
import ads.view.p2_2;
import ads.view.s3_2;

public final class TrackSelectionAdapter implements p.a_2, i9.n_2.a_2, g9.g_2.g_3.a_2, com.my.target.k0_2.b_2 {
    public final Object parameters;
    public final Object sizes;

    public TrackSelectionAdapter(Object obj, Object obj2) {
        this.parameters = obj;
        this.sizes = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        ((t1.b_2) obj).I((String) this.parameters, (Object[]) this.sizes);
        return null;
    }

    @Override
    public final void a(m3_2 event, p2_2 payload) {
        vf.c_2 handler = (vf.c_2) this.parameters;
        m1.a_2 listener = (m1.a_2) this.sizes;
        handler.b((s3_2) event, payload, listener);
    }

    @Override
    public final jb.c0_2 b(int groupIndex, r8.g0_2 group, int[] formatSupport) {
        g9.g_2.c_2 params = (g9.g_2.c_2) this.parameters;
        int[] sizeArray = (int[]) this.sizes;
        // sizeArray must have an entry at groupIndex, or this line throws.
        int size = sizeArray[groupIndex];
        int viewportWidth = params.k;
        int viewportHeight = params.l;
        boolean allowRotation = params.m;
        // Stays at MAX_VALUE when either viewport side is unbounded or when no format qualifies,
        // and in that case every format counts as within the limit.
        int maxPixels = Integer.MAX_VALUE;
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < group.c; i++) {
                q7.l0_2 format = group.e[i];
                int width = format.s;
                // Only formats with a positive width and height can set the limit.
                if (width > 0) {
                    int height = format.t;
                    if (height > 0) {
                        // Swap the viewport sides when the orientations differ and rotation is allowed.
                        int targetWidth;
                        int targetHeight;
                        if (allowRotation && (width > height) != (viewportWidth > viewportHeight)) {
                            targetHeight = viewportWidth;
                            targetWidth = viewportHeight;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        // Cross-multiplying compares aspect ratios without division. The side that
                        // binds the fit keeps the target length, and the other side is scaled with
                        // ceiling division. For example, 1920x1080 into 1280x720 gives two equal
                        // products of 1382400, so point becomes (1280, 720).
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(targetWidth, (scaledHeight + width - 1) / width);
                        } else {
                            point = new Point((scaledWidth + height - 1) / height, targetHeight);
                        }
                        int pixels = width * height;
                        // A format qualifies when both of its sides reach at least 98% of the
                        // fitted size, truncated to int, and the smallest qualifying pixel count
                        // wins. Against (1280, 720) the thresholds are 1254 and 705, so 1920x1080
                        // qualifies with 2073600 pixels.
                        if (width >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F)
                                && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        }
        jb.o_2.a_2 builder = new jb.o_2.a_2<>();
        for (int i = 0; i < group.c; i++) {
            q7.l0_2 format = group.e[i];
            int width = format.s;
            // -1 marks an unknown size, and such a format counts as within the limit only when no
            // limit was found.
            int pixelCount = -1;
            if (width != -1) {
                int height = format.t;
                if (height != -1) {
                    pixelCount = width * height;
                }
            }
            boolean withinLimit = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
            // formatSupport is read by the same index as the format, so it needs at least group.c
            // entries.
            builder.c(new g9.g_2.h_2(groupIndex, group, i, params, formatSupport[i], size, withinLimit));
        }
        return builder.e();
    }

    @Override
    public final void invoke(Object obj) {
        r7.b_2 listener = (r7.b_2) obj;
        // Calls t before q on every listener invoked.
        listener.t();
        listener.q();
    }
}
