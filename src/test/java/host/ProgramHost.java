package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ads2.BillingManager;
import app.download.AppPreferences;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /** Launches MainActivity with the launcher's intent; the splash screen is its first destination. */
    public static ActivityController<MainActivity> launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        launched.add(controller);
        run(300);
        return controller;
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

    /** The fragment of the destination shown now. */
    public static Fragment fragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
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
        closeLaunched();
        AppPreferences.instance = null;
        closeDatabase();
        forgetBilling();
    }

    /**
     * Destroys the activities the test launched: a live one would outlast the test, and AppCompat recreates every
     * live activity when a later program sets the night mode. A screen's own fault while closing is left to its tests.
     */
    public static void closeLaunched() {
        for (ActivityController<MainActivity> controller : launched) {
            try {
                controller.close();
            } catch (RuntimeException e) {
                System.err.println("closing " + controller.get() + ": " + e);
            }
        }
        launched.clear();
    }

    /** Drops billing's static client, readiness, prices and paid state, so the next program connects a client of its own. */
    public static void forgetBilling() {
        BillingManager.billingClient = null;
        BillingManager.isBillingReady = false;
        BillingManager.hasRemovedAds = false;
        BillingManager.purchaseType = "";
        BillingManager.lastSku = "";
        BillingManager.currentSku = "";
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
