/*
 * Lazily creates one shared instance and caches the app's version name after the first lookup that
 * yields a non-empty name.
 */
package analytics;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import app.webview.AppContext;

import java.util.Locale;

public final class VersionInfo {

    public static VersionInfo instance;

    /**
     * Cached version name of the app.
     */
    public String versionName;

    public VersionInfo() {
        String.format(Locale.getDefault(), "Flurry_Android_%d_%d.%d.%d%s%s", 339,
                14, 1, 0,
                "", "");
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized VersionInfo getInstance() {
        if (instance == null) {
            instance = new VersionInfo();
        }
        return instance;
    }

    public final synchronized String getVersionName() {
        if (!TextUtils.isEmpty(null)) {
            return null;
        }

        // A cached non-empty name is returned without another package lookup. An empty name from
        // package info is stored but looked up again on the next call.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }

        String name = "Unknown";
        long versionCode = 0;
        PackageInfo packageInfo = PackageUtil.getPackageInfo(AppContext.context);
        if (packageInfo != null) {
            name = packageInfo.versionName;
            // With no version name, the version code is used as text; for example, code 42 gives
            // "42". From API 28 the long version code is read instead of the int field. A zero
            // code yields "Unknown".
            if (name == null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
                if (versionCode != 0) {
                    name = String.valueOf(versionCode);
                } else {
                    name = "Unknown";
                }
            }
        }

        versionName = name;

        return versionName;
    }
}
