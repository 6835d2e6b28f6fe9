/*
 * Wraps one optional data object and reports its width and height, returning 0 for both while data
 * is null.
 */
package ads.view;

import androidx.annotation.Nullable;

public final class SizedAdHolder<T extends AdData> extends VideoAdBase {

    @Nullable
    public T data;

    @Override
    public final int getHeight() {
        T t = this.data;
        if (t != null) {
            return t.height;
        }
        return 0;
    }

    @Override
    public final int getWidth() {
        T t = this.data;
        if (t != null) {
            return t.width;
        }
        return 0;
    }
}
