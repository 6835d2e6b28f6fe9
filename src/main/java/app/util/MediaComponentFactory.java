/*
 * Serves as several factories and converters at once, with the int type choosing the branch in
 * fromBundle, apply and fromBundle_2. fromBundle rebuilds either a q7.l0_2 format or an s1_2.a_2
 * track-group entry from a Bundle. d reads a filename and contents JSON object into a zb.f_2,
 * apply maps a t1.b_2 or a Cursor to a value, and the remaining methods supply extractor arrays.
 * Methods that do not switch on type act the same for every instance.
 */
package app.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.ba_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import q7.s1_2;

public final class MediaComponentFactory implements p.a_2, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, m7.r_2.a_2, q7.g_2.a_2, v7.l_2, ac.a_2.a_3 {
    public final int type;

    public MediaComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final q7.g_2 fromBundle(Bundle bundle) {
        // Type 5 decodes a q7.l0_2; every other type decodes an s1_2.a_2.
        switch (this.type) {
            case 5: {
                q7.l0_2.a_2 builder = new q7.l0_2.a_2();
                if (bundle != null) {
                    // The loader is set before any parcelable or nested bundle is read below, so
                    // those reads use the class loader of i9.b_2.
                    bundle.setClassLoader(i9.b_2.class.getClassLoader());
                }
                q7.l0_2 defaultFormat = q7.l0_2.I;
                String text = bundle.getString(q7.l0_2.c(0));
                // A null string means the key is absent and the field takes the default format's
                // value; int, long and float fields instead pass that default straight to the
                // getter.
                builder.a = text == null ? defaultFormat.c : text;
                text = bundle.getString(q7.l0_2.c(1));
                builder.b = text == null ? defaultFormat.d : text;
                text = bundle.getString(q7.l0_2.c(2));
                builder.c = text == null ? defaultFormat.e : text;
                builder.d = bundle.getInt(q7.l0_2.c(3), defaultFormat.f);
                builder.e = bundle.getInt(q7.l0_2.c(4), defaultFormat.g);
                builder.f = bundle.getInt(q7.l0_2.c(5), defaultFormat.h);
                builder.g = bundle.getInt(q7.l0_2.c(6), defaultFormat.i);
                text = bundle.getString(q7.l0_2.c(7));
                builder.h = text == null ? defaultFormat.k : text;
                h8.a_2 parcelable = (h8.a_2) bundle.getParcelable(q7.l0_2.c(8));
                builder.i = parcelable == null ? defaultFormat.l : parcelable;
                text = bundle.getString(q7.l0_2.c(9));
                builder.j = text == null ? defaultFormat.m : text;
                text = bundle.getString(q7.l0_2.c(10));
                builder.k = text == null ? defaultFormat.n : text;
                builder.l = bundle.getInt(q7.l0_2.c(11), defaultFormat.o);
                // Byte arrays are stored under "<key>_<index in base 36>" until the first missing index.
                ArrayList list = new ArrayList<>();
                int index = 0;
                while (true) {
                    String prefix = q7.l0_2.c(12);
                    String suffix = Integer.toString(index, 36);
                    // The result is only a capacity hint for the StringBuilder; the key itself is
                    // prefix, underscore and suffix. For example, index 10 gives suffix "a" and
                    // index 36 gives "10".
                    int capacity = r7.c_2.a(suffix, r7.c_2.a(prefix, 1));
                    byte[] byteArray = bundle.getByteArray(new StringBuilder(capacity).append(prefix).append("_")
                            .append(suffix).toString());
                    // The first missing index ends the list, so entries after a gap are never
                    // read; when none are present the list is empty rather than the default's.
                    if (byteArray == null) {
                        break;
                    }
                    list.add(byteArray);
                    index++;
                }
                builder.m = list;
                // n and u have no default fallback and stay null when their keys are absent.
                builder.n = (u7.e_2) bundle.getParcelable(q7.l0_2.c(13));
                builder.o = bundle.getLong(q7.l0_2.c(14), defaultFormat.r);
                builder.p = bundle.getInt(q7.l0_2.c(15), defaultFormat.s);
                builder.q = bundle.getInt(q7.l0_2.c(16), defaultFormat.t);
                builder.r = bundle.getFloat(q7.l0_2.c(17), defaultFormat.u);
                builder.s = bundle.getInt(q7.l0_2.c(18), defaultFormat.v);
                builder.t = bundle.getFloat(q7.l0_2.c(19), defaultFormat.w);
                builder.u = bundle.getByteArray(q7.l0_2.c(20));
                builder.v = bundle.getInt(q7.l0_2.c(21), defaultFormat.y);
                builder.w = (j9.b_2) i9.b_2.c(j9.b_2.h, bundle.getBundle(q7.l0_2.c(22)));
                builder.x = bundle.getInt(q7.l0_2.c(23), defaultFormat.A);
                builder.y = bundle.getInt(q7.l0_2.c(24), defaultFormat.B);
                builder.z = bundle.getInt(q7.l0_2.c(25), defaultFormat.C);
                builder.A = bundle.getInt(q7.l0_2.c(26), defaultFormat.D);
                builder.B = bundle.getInt(q7.l0_2.c(27), defaultFormat.E);
                builder.C = bundle.getInt(q7.l0_2.c(28), defaultFormat.F);
                builder.D = bundle.getInt(q7.l0_2.c(29), defaultFormat.G);
                return new q7.l0_2(builder);
            }
            default: {
                // Key "0" holds the nested group bundle, and keys "1" to "3" hold the per-track
                // arrays and the position.
                r8.g0_2 group = (r8.g0_2) i9.b_2.c(r8.g0_2.g, bundle.getBundle(Integer.toString(0, 36)));
                // Throws a NullPointerException here if no group was decoded, before group.c is
                // read.
                group.getClass();
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int length = group.c;
                if (intArray == null) {
                    // A missing array becomes one zero entry per track, sized by group.c; the
                    // boolean array below gets one false entry per track the same way.
                    intArray = new int[length];
                }
                // Defaults to -1 when key "2" is absent.
                int position = bundle.getInt(Integer.toString(2, 36), -1);
                boolean[] booleanArray = bundle.getBooleanArray(Integer.toString(3, 36));
                if (booleanArray == null) {
                    booleanArray = new boolean[length];
                }
                return new s1_2.a_2(group, intArray, position, booleanArray);
            }
        }
    }

    @Override
    public final Object d(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // Flag 2 is Base64.NO_WRAP; the decoded bytes become the contents.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            }
        }
        jsonReader.endObject();
        // missing gathers the name of each absent property through androidx.activity.n_2.h, so one
        // exception reports every absent property at once; it stays empty only when both were
        // read.
        String missing = "";
        if (filename == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = androidx.activity.n_2.h(missing, " contents");
        }
        if (missing.isEmpty()) {
            return new zb.f_2(filename, contents);
        }
        throw new IllegalStateException(androidx.activity.n_2.h("Missing required properties:", missing));
    }

    @Override
    public final Object apply(Object obj) {
        // Type 0 returns B() of a t1.b_2. Any other type returns the first column of the cursor's
        // next row as a Long, or 0 when there is no further row.
        switch (this.type) {
            case 0:
                return ((t1.b_2) obj).B();
            default:
                Cursor cursor = (Cursor) obj;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Hands this factory itself, together with uri and map, to e.b0_2.a.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final v7.h_2[] b(Uri uri, Map map) {
        // Ignores uri and map; each call returns a new one-element array holding a fresh y7.b_2.
        return buildExtractors();
    }

    public final v7.h_2[] buildExtractors() {
        return new v7.h_2[]{new y7.b_2()};
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.b.b_2.d();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Type 1 decodes through ba_2.a_2.b; any other type decodes through x_2.c.
        switch (this.type) {
            case 1:
                return ba_2.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }
}
