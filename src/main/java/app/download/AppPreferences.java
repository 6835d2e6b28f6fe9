/*
 * Stores app settings in one private SharedPreferences file: language flags, the chosen language
 * and a premium flag. Holder.getInstance hands out one shared instance, built from the first
 * context it is given.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("EbookSharedPrefDB", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…B\", Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final boolean isOnLanguage() {
        return this.prefs.getBoolean("OnLanguage", false);
    }

    public final boolean isOnBoard() {
        // This is false until onboarding has been finished once and "OnBoard" stored.
        return this.prefs.getBoolean("OnBoard", false);
    }

    public final void setLanguage(String language) {
        this.prefs.edit().putString("lang", language).apply();
    }

    public final String getLanguage() {
        // Returns "df" when no language has been stored yet.
        return this.prefs.getString("lang", "df");
    }

    public final void setPremium() {
        this.prefs.edit().putBoolean("PREMIUM", true).apply();
    }

    public static final class Holder {
        /**
         * Creates the instance on the first call only; later calls ignore their context argument
         * and return that first instance.
         */
        public static AppPreferences getInstance(Context context) {
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(context);
            }
            return AppPreferences.instance;
        }
    }
}
