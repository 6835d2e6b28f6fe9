/*
 * Defines a completion callback and margin layout parameters that carry an extra gravity value.
 * The gravity is read from XML attributes, copied from another instance, or set to a start and
 * vertically centred default.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import res.Styleables;

/**
 * Layout parameters that carry a gravity, and a callback interface.
 */
public abstract class LayoutHelper {
    public interface Callback {
        void onComplete();
    }

    public static class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;

        public GravityLayoutParams(@NonNull Context c, AttributeSet attrs) {
            super(c, attrs);

            // Reads the first attribute of the styleable as an int, and gravity stays NO_GRAVITY
            // when the attribute is absent; the TypedArray is recycled once the value is read.
            TypedArray array = c.obtainStyledAttributes(attrs, Styleables.GRAVITY_LAYOUT_PARAMS);
            gravity = array.getInt(0, Gravity.NO_GRAVITY);
            array.recycle();
        }

        /**
         * Overload resolution picks this constructor by static type, so a GravityLayoutParams
         * passed as a plain ViewGroup.LayoutParams also loses its gravity, which stays NO_GRAVITY.
         */
        public GravityLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * The super constructor copies the margins, and the gravity has to be copied explicitly.
         */
        public GravityLayoutParams(final GravityLayoutParams source) {
            super(source);
            gravity = source.gravity;
        }

        /** Wraps content in both directions, placed at the start and centred vertically. */
        public GravityLayoutParams() {
            super(GravityLayoutParams.WRAP_CONTENT, GravityLayoutParams.WRAP_CONTENT);
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
    }
}
