/*
 * Base for a typed value stored under one fixed SharedPreferences key; clear removes that key with
 * apply, which writes to disk asynchronously.
 */
package app.campaign;

import android.content.SharedPreferences;

public abstract class PrefField<T> {
    public final String key;
    public final SharedPreferences prefs;

    public PrefField(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /**
     * Removes the value from SharedPreferences.
     */
    public final void clear() {
        prefs.edit().remove(key).apply();
    }
}
