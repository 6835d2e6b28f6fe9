/*
 * Collects static helpers: a lazily created main-thread Handler, priority-gated logging under one
 * fixed tag, conversions from CIELAB lightness and 8-bit sRGB channels with their constant tables,
 * shared named marker constants, an enum-ordinal mapping, an unwrapping helper, and a routine that
 * resumes a continuation directly, through its dispatcher or on the current thread's event loop.
 * The instance methods are reached through INSTANCE.
 */
package app.campaign;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;

public final class ColorSpaceUtils implements pd.k_2 {

    public static Handler mainHandler;

    /**
     * Supplies a new, empty ArrayDeque on every call, so callers never share one.
     */
    @Override
    public Object construct() {
        return new ArrayDeque<>();
    }

    /**
     * Synchronized on the class so concurrent first calls still create only one Handler; later
     * calls return the cached one.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public final boolean isLoggable(int i) {
        // INFO (4) and higher priorities always pass; DEBUG and VERBOSE pass only when
        // Log.isLoggable enables them for the tag.
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    public final void debug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public final void verbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public final void warn(String str, Exception exc) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }

    /**
     * Builds relative X, Y and Z with fx and fz both equal to fy, scales them by whitePointD65 and
     * passes them to i0.a_2.a; inputs below 1 or above 99 return fixed values without conversion.
     * Example: lstar 50 gives fy = 66/116 ≈ 0.569 and fy³ ≈ 0.184, so Y ≈ 18.4.
     */
    public static int labToArgb(float lstar) {
        if (lstar < 1.0f) return -16777216;
        if (lstar > 99.0f) return -1;
        float fy = (lstar + 16.0f) / 116.0f;
        float yr = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        boolean cubeAboveEpsilon = fy * fy * fy > 0.008856452f;
        // X and Z test fy³ against the threshold instead of lstar; since fy*116 - 16 equals lstar,
        // their low branch matches yr's.
        float linearXr = cubeAboveEpsilon ? (fy * fy) * fy : (fy * 116.0f - 16.0f) / 903.2963f;
        float linearZr = cubeAboveEpsilon ? (fy * fy) * fy : (fy * 116.0f - 16.0f) / 903.2963f;
        float[] whitePoint = whitePointD65;
        return i0.a_2.a(linearXr * whitePoint[0], yr * whitePoint[1], linearZr * whitePoint[2]);
    }

    /**
     * Normalizes 0..255 to 0..1, applies the sRGB decoding curve (linear up to 0.04045, power 2.4
     * above) and scales to 0..100. Example: 255 gives 100; 10 gives 0.0392 / 12.92 × 100 ≈ 0.30.
     */
    public static float channelToLinear(int channel) {
        float normalized = channel / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.40000009536743f)) * 100.0f;
    }

    /**
     * Evaluates Y for lightness 50: (66/116)³ × 100 ≈ 18.42.
     */
    public static float grayLuminance() {
        return ((float) Math.pow((50.0f + 16.0d) / 116.0f, 3.0d)) * 100.0f;
    }

    public static final float[][] cat02Matrix = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] cat02InverseMatrix = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] srgbToXyzMatrix = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    public static final xj.l_2 COMPLETING_ALREADY = new xj.l_2("COMPLETING_ALREADY");
    public static final xj.l_2 COMPLETING_WAITING_CHILDREN = new xj.l_2("COMPLETING_WAITING_CHILDREN");
    public static final xj.l_2 COMPLETING_RETRY = new xj.l_2("COMPLETING_RETRY");
    public static final xj.l_2 TOO_LATE_TO_CANCEL = new xj.l_2("TOO_LATE_TO_CANCEL");
    public static final xj.l_2 SEALED = new xj.l_2("SEALED");
    public static final pl.n0_2 EMPTY_INACTIVE = new pl.n0_2(false);
    public static final pl.n0_2 EMPTY_ACTIVE = new pl.n0_2(true);

    public static final xj.l_2 UNDEFINED = new xj.l_2("UNDEFINED");

    public static final xj.l_2 REUSABLE_CLAIMED = new xj.l_2("REUSABLE_CLAIMED");

    public static final ColorSpaceUtils INSTANCE = new ColorSpaceUtils();

    /**
     * Maps ordinal 0 to 3, 1 to 1 and 2 to 2; any other ordinal throws oi.e_2.
     */
    public static final int levelOf(el.h1_2 value) {
        int ordinal = value.ordinal();
        if (ordinal == 0) {
            return 3;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal != 2) {
            throw new oi.e_2();
        }
        return 2;
    }

    /**
     * Returns field a of a pl.x0_2 box when it is non-null; any other object, or a box whose a is
     * null, comes back unchanged.
     */
    public static final Object unboxState(Object obj) {
        pl.x0_2 box = obj instanceof pl.x0_2 ? (pl.x0_2) obj : null;
        if (box != null) {
            Object inner = box.a;
            if (inner != null) {
                return inner;
            }
        }
        return obj;
    }

    // Resumes the continuation, going through its dispatcher or the thread's event loop when it is a dispatched one.
    public static final void resumeCancellable(ri.d_2 continuation, Object result, zi.l_2 onCancellation) {
        if (continuation instanceof tl.e_2) {
            tl.e_2 dispatched = (tl.e_2) continuation;
            Throwable exception = oi.h_2.a(result);
            // A successful result is kept as is, or wrapped with onCancellation in pl.r_2; a
            // failed one becomes pl.q carrying the exception.
            Object state = exception == null ? onCancellation != null ? new pl.r_2(result, onCancellation) : result : new pl.q(false, exception);
            pl.x_2 dispatcher = dispatched.f;
            dispatched.getContext();
            // When dispatcher.a0() is true, the state goes into h with e set to 1 and dispatcher.s
            // receives the continuation; otherwise, once the event loop's e reaches the threshold,
            // it is queued through e0 instead of running in this call.
            if (dispatcher.a0()) {
                dispatched.h = state;
                dispatched.e = 1;
                dispatched.f.s(dispatched.getContext(), dispatched);
                return;
            }
            pl.o0_2 eventLoop = pl.s1_2.a();
            if (eventLoop.e >= 4294967296L) {
                dispatched.h = state;
                dispatched.e = 1;
                eventLoop.e0(dispatched);
                return;
            }
            eventLoop.h0(true);
            try {
                pl.b1_2 job = dispatched.getContext().a(pl.b1_2.b_2.c);
                // Resumes only with no job or an active one; otherwise the CancellationException
                // from job.h() goes to a(...) with the state, and f receives it through w5.s3_2.h
                // instead of the result.
                if (job == null || job.isActive()) {
                    ri.d_2 delegate = dispatched.g;
                    Object countOrElement = dispatched.i;
                    ri.f_2 context = delegate.getContext();
                    // Swaps in the delegate's context value before resuming and restores oldValue
                    // afterwards unless undispatched is non-null and its b0() is false.
                    Object oldValue = tl.r_2.b(context, countOrElement);
                    pl.u1_2 undispatched = oldValue != tl.r_2.a_5 ? pl.v_2.b(delegate, context, oldValue) : null;
                    try {
                        dispatched.g.f(result);
                    } finally {
                        if (undispatched == null || undispatched.b0()) {
                            tl.r_2.a(context, oldValue);
                        }
                    }
                } else {
                    CancellationException cancellation = job.h();
                    dispatched.a(state, cancellation);
                    dispatched.f(w5.s3_2.h(cancellation));
                }
                while (eventLoop.i0()) {
                }
            } catch (Throwable th) {
                try {
                    dispatched.h(th, null);
                } catch (Throwable th2) {
                    eventLoop.d0();
                    throw th2;
                }
            }
            eventLoop.d0();
            return;
        }
        // A continuation that is not tl.e_2 is resumed directly, and onCancellation is ignored.
        continuation.f(result);
    }
}
