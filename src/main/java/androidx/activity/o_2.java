/*
 * Holds standalone static helpers: string concatenation, a null-checked string hand-off, integer
 * code remaps and a linear transform. It also acts as a ListenerGroup callback that forwards an
 * alternate event to the PlaybackListener it receives.
 */
package androidx.activity;

import com.inmobi.media.c5_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import checks.NullChecks;

import player.analytics.PlaybackListener;
import player.source.LoadData;
import player.source.LoadEvent;
import player.util.ListenerGroup;

import serviceimpl.DefaultService;

import services.LoadedService;

public final class o_2 implements ListenerGroup.Callback {
    public static String d(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Fetches a string and fails with expression as the label if it is null. Otherwise it passes
     * the string along with value to target.a.
     */
    public static void f(String expression, c5_2 target, String value) {
        String result = com.inmobi.ads.controllers.a_2.l();
        NullChecks.checkExpressionNotNull(result, expression);
        target.a(result, value);
    }

    /**
     * All arguments are ignored; an instance only serves as the callback.
     */
    public o_2(PlaybackListener.EventInfo eventInfo, LoadEvent loadEvent, LoadData loadData, IOException error, boolean flag) {
    }

    /**
     * Reverses codes 1 to 4 into 3 down to 0, so the result is 4 minus the code. Other codes throw
     * NullPointerException.
     */
    public static int a(int i2) {
        if (i2 == 1) {
            return 3;
        }
        if (i2 == 2) {
            return 2;
        }
        if (i2 == 3) {
            return 1;
        }
        if (i2 != 4) {
            throw null;
        }
        return 0;
    }

    /**
     * Shifts codes 1 to 8 down by three, giving -2 to 5; for example, 5 becomes 2. Other codes
     * throw NullPointerException.
     */
    public static int b(int i2) {
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                if (i2 != 7) {
                                    if (i2 != 8) {
                                        throw null;
                                    }
                                    return 5;
                                }
                                return 4;
                            }
                            return 3;
                        }
                        return 2;
                    }
                    return 1;
                }
                return 0;
            }
            return -1;
        }
        return -2;
    }

    /**
     * Moves value relative to offset, scales it and adds base: c(5, 2, 3, 1) = (5 - 2) * 3 + 1 =
     * 10.
     */
    public static float c(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    // fixed list of implementations in place of a ServiceLoader lookup
    public static Iterator e() {
        try {
            return Arrays.asList(new LoadedService[]{new DefaultService()}).iterator();
        } catch (Throwable th) {
            // Any failure while building the list surfaces as ServiceConfigurationError, the error
            // a ServiceLoader iterator would raise.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Names codes 1 to 3; any other code throws NullPointerException.
     */
    public static String g(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "INTEGRATION";
        }
        if (i != 3) {
            throw null;
        }
        return "ALL";
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).onAlternateEvent();
    }
}
