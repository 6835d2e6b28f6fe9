/*
 * Process-wide logger that writes to Android's log under the tag FirebasePerformance at debug,
 * info, warn and error levels. Nothing is written until enabled is set to true, because it starts
 * false. The variants that take arguments format with String.format under Locale.ENGLISH, so their
 * output does not change with the device locale. getInstance creates the single instance lazily,
 * and the constructor also makes sure the shared Utils instance exists.
 */
package performance;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed object to
     * other threads.
     */
    public static volatile PerfLogger instance;
    public boolean enabled = false;
    public final Utils logger;

    public PerfLogger() {
        Utils utils;
        // Locks on Utils.class so that concurrent constructors create no more than one Utils
        // instance.
        synchronized (Utils.class) {
            if (Utils.instance == null) {
                Utils.instance = new Utils();
            }
            utils = Utils.instance;
        }
        logger = utils;
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    PerfLogger perfLogger = new PerfLogger();
                    instance = perfLogger;
                }
            }
        }
        return instance;
    }

    /**
     * Logs the message as given, with no formatting, so '%' characters stay as written.
     */
    public final void debug(String message) {
        if (this.enabled) {
            this.logger.getClass();
            Log.d("FirebasePerformance", message);
        }
    }

    public final void error(String str, Object... objArr) {
        if (this.enabled) {
            Utils utils = this.logger;
            // Formatting runs only when logging is enabled, so disabled calls skip it; a format
            // string that does not match its arguments throws here.
            String format = String.format(Locale.ENGLISH, str, objArr);
            utils.getClass();
            Log.e("FirebasePerformance", format);
        }
    }

    public final void info(String str, Object... objArr) {
        if (this.enabled) {
            Utils utils = this.logger;
            String format = String.format(Locale.ENGLISH, str, objArr);
            utils.getClass();
            Log.i("FirebasePerformance", format);
        }
    }

    public final void debugf(String str, Object... objArr) {
        if (this.enabled) {
            Utils utils = this.logger;
            String format = String.format(Locale.ENGLISH, str, objArr);
            utils.getClass();
            Log.d("FirebasePerformance", format);
        }
    }

    public final void warn(String message) {
        if (this.enabled) {
            this.logger.getClass();
            Log.w("FirebasePerformance", message);
        }
    }

    public final void warnf(String str, Object... objArr) {
        if (this.enabled) {
            Utils utils = this.logger;
            String format = String.format(Locale.ENGLISH, str, objArr);
            utils.getClass();
            Log.w("FirebasePerformance", format);
        }
    }
}
