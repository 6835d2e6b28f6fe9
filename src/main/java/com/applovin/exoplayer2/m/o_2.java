/*
 * Immutable value of three ints and a float, compared field by field and restorable from a Bundle.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.f0_2;

public final class o_2 implements com.applovin.exoplayer2.g_2 {
    public final int c;
    public final float e;
    public final int d;
    public final int b;
    /**
     * Shared default of all ints 0 and float 1.0f, the same values the Bundle reader falls back
     * to.
     */
    public static final o_2 a = new o_2(0, 0);
    public static final com.applovin.exoplayer2.g_2.a_2<o_2> f = new f0_2(4);

    public o_2(int first, int second) {
        // Fills the third int with 0 and the float with 1.0f.
        this(first, second, 0, 1.0f);
    }

    // Bundle keys are the field indices in base 36.
    private static String a(int index) {
        return Integer.toString(index, 36);
    }

    private static o_2 a(Bundle bundle) {
        // Keys "0" to "3" map to b, c, d and e in order; absent keys give 0, 0, 0 and 1.0f, so an
        // empty Bundle yields a value equal to a.
        return new o_2(bundle.getInt(a(0), 0), bundle.getInt(a(1), 0), bundle.getInt(a(2), 0), bundle.getFloat(a(3), 1.0f));
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof o_2)) {
            return false;
        }
        o_2 other = (o_2) obj;
        if (this.b != other.b || this.c != other.c || this.d != other.d || this.e != other.e) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold seeded with 7*31 = 217; for example b=1, c=2, d=0 gives
        // ((218*31+2)*31+0)*31 = 6,496,360 before the float's raw bits are added.
        return Float.floatToRawIntBits(this.e) + ((((((217 + this.b) * 31) + this.c) * 31) + this.d) * 31);
    }

    public o_2(int first, int second, int third, float floatValue) {
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = floatValue;
    }

    public static o_2 b(Bundle bundle) {
        return a(bundle);
    }
}
