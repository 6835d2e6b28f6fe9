package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.download.AppPreferences;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test host: launches the program as the launcher does and lets its main looper and background work run. */
public final class ProgramHost {
    private ProgramHost() {
    }

    /** Marks the first run's choices as made (language chosen, onboarding finished), as those screens store them. */
    public static void pastFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("EbookSharedPrefDB", Context.MODE_PRIVATE).edit()
                .putBoolean("OnLanguage", true).putString("lang", "en").putBoolean("OnBoard", true).commit();
    }

    /** Launches MainActivity with the launcher's intent; the splash screen is its first destination. */
    public static ActivityController<MainActivity> launch() {
        deviceSettings();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        run(300);
        return controller;
    }

    /** Launches MainActivity with this intent, as the system does for a file another app hands in. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        deviceSettings();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        run(300);
        return controller;
    }

    /**
     * What a device always has and Robolectric's leaves out: its shared storage volume (which Environment's all-files
     * check reads; Robolectric's app-ops then allow that access, as once the user granted it) and a screen brightness
     * setting (0-255).
     */
    public static void deviceSettings() {
        ShadowEnvironment.addExternalDir("emulated");
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    /** The destination the user opens from the splash, reached through the graph's own action or id. */
    public static void open(MainActivity activity, int destinationOrAction, Bundle args) {
        nav(activity).navigate(destinationOrAction, args);
        run(500);
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    public static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** Runs the main looper and the program's threads for this long, in real time. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the program until the condition holds, for at most timeoutMillis; returns whether it holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(50);
        }
        return true;
    }

    /** Forgets what one test's program kept in static fields, so the next test starts as a fresh process would. */
    public static void reset() {
        AppPreferences.instance = null;
        MainActivity.pendingBookInfo = null;
        MainActivity.openedFromExternal = false;
        closeDatabase();
    }

    /** Closes the database the program opened, so the next test starts from an empty one. */
    public static void closeDatabase() {
        if (BookDb.instance != null) {
            BookDb.instance.close();
            BookDb.instance = null;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
