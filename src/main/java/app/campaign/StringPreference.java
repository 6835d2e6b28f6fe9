/*
 * Reads and writes one string under a fixed key in SharedPreferences; a missing key reads as null,
 * and writes are applied asynchronously.
 */
package app.campaign;

import android.content.SharedPreferences;

public final class StringPreference extends PrefField<String> {

  public StringPreference(SharedPreferences prefs, String key) {
    super(prefs, key);
  }

  public final void setValue(String v) {
    prefs.edit().putString(key, v).apply();
  }

  public final String getValue() {
    return prefs.getString(key, null);
  }
}
