/*
 * Collects several small callbacks in one class, and the int type only steers apply. a checks that
 * an ad payload is JSON with an acceptable version and the required sections. fromBundle rebuilds
 * a five-field r0_2.e_2 record. e classifies the device by its system features, and the remaining
 * methods supply a b8.d_2 extractor, delegate JSON reading and log menu clicks.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.MenuItem;

import app.ads.a2_2;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import q7.r0_2;

public final class MetadataFactory implements p.a_2, ka.g_2.b_2, m7.r_2.a_2, q7.g_2.a_2, v7.l_2, kd.f_2.a_2,
        ac.a_2.a_3, com.yahoo.ads.r_2 {
    public final int type;

    public MetadataFactory(int type) {
        this.type = type;
    }

    @Override
    public final boolean a(a2_2 adContent) {
        String content = (String) adContent.b;
        // A payload passes only when ver is at least 1, rev is not negative when ver is 1, and
        // adInfo and components are both objects. For example, ver 2 with rev -3 passes, while ver
        // 1 with rev -3 fails.
        if (content != null) {
            try {
                JSONObject jSONObject = new JSONObject(content);
                int version = jSONObject.getInt("ver");
                if (version < 1) {
                    return false;
                }
                int revision = jSONObject.getInt("rev");
                if (version == 1 && revision < 0) {
                    return false;
                }
                // getJSONObject throws when a key is missing or is not an object, so such payloads
                // reach the catch and return false; any other parse error does the same.
                return jSONObject.getJSONObject("adInfo") != null
                        && jSONObject.getJSONObject("components") != null;
            } catch (Exception unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final Object d(JsonReader jsonReader) {
        return ac.a_2.a(jsonReader);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0 returns L() of a t1.b_2. Any other type reads every remaining cursor row
                // into a list.
                return ((t1.b_2) obj).L();
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    f7.j_2.a_2 builder = f7.s.a();
                    builder.b(cursor.getString(1));
                    builder.c(p7.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Column 3 is decoded with Base64.DEFAULT (flag 0), and a null column leaves b
                    // null instead of failing.
                    builder.b = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.a());
                }
                return arrayList;
        }
    }

    @Override
    public final q7.g_2 fromBundle(Bundle bundle) {
        // Each absent key falls back to Long.MIN_VALUE + 1 for the three longs and to
        // -Float.MAX_VALUE for the two floats.
        return new r0_2.e_2(bundle.getLong(r0_2.e_2.a(0), -9223372036854775807L),
                bundle.getLong(r0_2.e_2.a(1), -9223372036854775807L),
                bundle.getLong(r0_2.e_2.a(2), -9223372036854775807L),
                bundle.getFloat(r0_2.e_2.a(3), -3.4028235E38f),
                bundle.getFloat(r0_2.e_2.a(4), -3.4028235E38f));
    }

    @Override
    public final String e(Context context) {
        int i10 = Build.VERSION.SDK_INT;
        // Features are checked in a fixed order, so a device reporting both television and watch
        // returns "tv". Automotive is checked only on API 23 and up and embedded only on API 26
        // and up; when nothing matches, the result is an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (i10 < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (i10 < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    @Override
    public final v7.h_2[] b(Uri uri, Map map) {
        return createExtractors();
    }

    public final v7.h_2[] createExtractors() {
        return new v7.h_2[]{new b8.d_2()};
    }

    @Override
    public final boolean c(MenuItem menuItem) {
        Log.d("Fragment", String.valueOf(menuItem.getItemId()));
        // Returns true for every item, after logging its id.
        return true;
    }
}
