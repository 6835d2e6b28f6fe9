/*
 * Holds two nullable values; the constructor casts its Result and object arguments to R and D
 * without checks.
 */
package ads.view;

import androidx.annotation.Nullable;

public final class Pair<R, D> {

    @Nullable
	public final R first;
	
	@Nullable 
    public final D second;

    public Pair(@Nullable final Result result, @Nullable final Object data) {
        first = (R) result;
        second = (D) data;
    }
}
