/*
 * Card entry that extends BaseEntry. It has two item lists that start empty and are never
 * reassigned, and two optional images that start as null.
 */
package ads.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class CardState extends BaseEntry {
    @NonNull
    public final ArrayList firstItems = new ArrayList<>();
    @NonNull
    public final ArrayList secondItems = new ArrayList<>();
    @Nullable
    public image.ImageData firstImage;
    @Nullable
    public image.ImageData secondImage;
}
