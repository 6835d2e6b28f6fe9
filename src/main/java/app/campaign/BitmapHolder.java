/*
 * Mutable holder for one Bitmap reference, which starts as null.
 */
package app.campaign;

import android.graphics.Bitmap;

public final class BitmapHolder<K, V>
{
  public Bitmap bitmap = null;
}
