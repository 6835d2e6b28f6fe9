/*
 * A mutable result holder whose defaults are enabled, code -1, and null data and message.
 */
package ads.view;

import androidx.annotation.Nullable;

public final class Result<T> {

    public boolean enabled = true;
    public int code = -1;

    @Nullable
    public T data = null;

    @Nullable
    public String message = null;
}
