/*
 * Decodes a Base64 string into a bitmap, scaled from the given source density to the screen's
 * densityDpi.
 */
package ads.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.NonNull;

public final class ImageDecoder {
    public static Bitmap decodeBase64Bitmap(final int density, @NonNull final String base64) {
        final byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory scales by inTargetDensity / inDensity, so a 160 source on a 480 screen
        // comes out three times larger. Image data it can't read gives null.
        options.inDensity = density;
        options.inTargetDensity = DisplayUtils.metrics.densityDpi;

        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
    }
}
