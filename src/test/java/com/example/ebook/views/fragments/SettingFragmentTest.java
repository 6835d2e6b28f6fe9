/*
 * Drives the settings screen through its rows: night mode across a restart, the clear-cache
 * dialog, the rate dialog, and the rows that start intents or navigate. Tests reach the screen
 * with openSettings, click with tap, and read the fragment's last dialog through dialog. Database
 * checks go through onDatabase, which runs SQL on one background thread and waits for the result.
 * rows sums the two tables that clearing should empty.
 */
package com.example.ebook.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.widget.CompoundButton;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import host.ProgramHost;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @After
    public void tearDown() {
        ProgramHost.reset();
    }

    private static MainActivity openSettings(ActivityController<MainActivity> controller) {
        ProgramHost.open(controller.get(), R.id.settingFragment, null);
        // Returns controller.get() after opening, so callers get the controller's current
        // activity.
        return controller.get();
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ProgramHost.run(700);
    }

    /** The dialog the settings screen shows last. */
    private static Dialog dialog(MainActivity activity) {
        // getDialog here is SettingFragment's own method, so callers fetch it again after each tap
        // that opens a dialog.
        return ((SettingFragment) ProgramHost.fragment(activity)).getDialog();
    }

    private static boolean night(MainActivity activity) {
        // Night counts only when the switch is checked and the activity's configuration has the
        // night bits set. Masking with UI_MODE_NIGHT_MASK drops the other uiMode bits.
        return ((CompoundButton) activity.findViewById(R.id.fav_toggle)).isChecked()
                && (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void nightModeIsKeptAcrossARestart() {
        ProgramHost.pastFirstRun();
        ActivityController<MainActivity> first = ProgramHost.launch();
        tap(openSettings(first), R.id.Night_mode_layout);
        // AppCompat applies the mode by recreating the activity; the settings screen comes back with the switch on
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // After the recreation the screen is still settings, read through the controller's
        // activity again.
        assertEquals(R.id.settingFragment, ProgramHost.destination(first.get()));
        assertTrue(night(first.get()));
        // The first activity is closed before the second launch, so what shows next comes only
        // from what was stored.
        first.close();

        ActivityController<MainActivity> restarted = ProgramHost.launch();
        MainActivity settings = openSettings(restarted);
        assertTrue("the stored choice shows after a restart", night(settings));
        tap(settings, R.id.Night_mode_layout);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(((CompoundButton) restarted.get().findViewById(R.id.fav_toggle)).isChecked());
        // The default passed is true, so this passes only when false has actually been written.
        assertFalse(context().getSharedPreferences("appMode", Context.MODE_PRIVATE).getBoolean("appMode", true));
    }

    /**
     * The dialog's apply button clears on the IO dispatcher and then calls System.exit(0), which would end the test
     * JVM; the test runs the same clearData the button runs and stops short of the exit.
     */
    @Test
    public void clearingTheCacheEmptiesTheBooksAndTheKeptMode() throws Exception {
        ProgramHost.pastFirstRun();
        MainActivity activity = openSettings(ProgramHost.launch());
        onDatabase(db -> {
            // One row goes into each table, so rows() starts at 2, and the bind arguments fill the
            // placeholders in column order.
            db.execSQL("INSERT INTO book_table (path, name, author, extension, size, percentage, fav, later, date, max)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{"/sdcard/a.pdf", "a", "", "pdf", 1, 0, 1, 0, "0", 100});
            db.execSQL("INSERT INTO download_book_table (path, title, cover, author, downloadId) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{"/sdcard/b.epub", "b", "", "", 7});
            return null;
        });
        // commit writes synchronously, so the flag is stored before the dialog is used.
        context().getSharedPreferences("appMode", Context.MODE_PRIVATE).edit().putBoolean("appMode", true).commit();

        tap(activity, R.id.clear_cache_layout);
        Dialog dialog = dialog(activity);
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves both rows in place.
        dialog.findViewById(R.id.cancel).performClick();
        ProgramHost.run(200);
        assertFalse(dialog.isShowing());
        assertEquals(2, rows());

        tap(activity, R.id.clear_cache_layout);
        // The apply button is only checked to exist, not clicked, for the reason given in the
        // method's comment.
        assertNotNull(dialog(activity).findViewById(R.id.apply));
        SettingFragment settings = (SettingFragment) ProgramHost.fragment(activity);
        // Java calls the suspend clearData by passing runBlocking's continuation, and runBlocking
        // on the IO dispatcher returns only once clearData has finished.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> SettingFragment.Companion.clearData(settings, continuation));
        assertEquals(0, rows());
        // The "appMode" file is left with no keys at all, not just with the flag off.
        assertTrue(context().getSharedPreferences("appMode", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void rateDialogSendsGoodRatingsToTheStoreAndOthersToFeedback() {
        ProgramHost.pastFirstRun();
        MainActivity activity = openSettings(ProgramHost.launch());
        tap(activity, R.id.rate_us_layout);
        Dialog dialog = dialog(activity);
        // With the rating bar left as the dialog sets it, rate_us starts a view intent for the
        // store page of the app's own package.
        dialog.findViewById(R.id.rate_us).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // may_be_later dismisses the dialog without starting anything.
        dialog.findViewById(R.id.may_be_later).performClick();
        assertFalse(dialog.isShowing());

        tap(activity, R.id.rate_us_layout);
        dialog = dialog(activity);
        ((RatingBar) dialog.findViewById(R.id.rate1)).setRating(3);
        dialog.findViewById(R.id.rate_us).performClick();
        ProgramHost.run(300);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.id.feedBackScreenShotFragment, ProgramHost.destination(activity));
        tap(activity, R.id.backFeedback);
        assertEquals(R.id.settingFragment, ProgramHost.destination(activity));
    }

    @Test
    public void theRowsOpenTheirTargetsAndBackGoesHome() {
        ProgramHost.pastFirstRun();
        MainActivity activity = openSettings(ProgramHost.launch());
        tap(activity, R.id.share_layout);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser, and the actual send intent is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the store listing address for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

        tap(activity, R.id.privacy_policy_layout);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The privacy row opens its fixed address in a view intent.
        assertEquals("https://policy.example/home", policy.getDataString());

        tap(activity, R.id.feed_back_layout);
        assertEquals(R.id.feedBackScreenShotFragment, ProgramHost.destination(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        ProgramHost.run(500);
        assertEquals(R.id.settingFragment, ProgramHost.destination(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        ProgramHost.run(500);
        // Two backs: feedback to settings, then settings to home.
        assertEquals("back on the settings tab goes to the home tab", R.id.homeFragment, ProgramHost.destination(activity));
        // Clicking the view with id settingFragment brings the settings tab back before the
        // language row is tried.
        tap(activity, R.id.settingFragment);
        tap(activity, R.id.language_layout);
        assertEquals(R.id.languageFragment, ProgramHost.destination(activity));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static int rows() throws Exception {
        return onDatabase(db -> {
            // Counts are summed over both tables, so one leftover row in either table keeps the
            // total above 0.
            int count = 0;
            for (String table : new String[]{"book_table", "download_book_table"}) {
                try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table)) {
                    // A COUNT(*) query yields one row. moveToFirst puts the cursor on it before
                    // getInt, and try-with-resources closes it.
                    cursor.moveToFirst();
                    count += cursor.getInt(0);
                }
            }
            return count;
        });
    }

    /**
     * A lambda type for work that takes the database and returns a value, which Callable alone
     * cannot express.
     */
    private interface DatabaseWork<T> {
        T run(SupportSQLiteDatabase db);
    }

    /** Runs the work on the program's database off the main thread, as Room requires. */
    private static <T> T onDatabase(DatabaseWork<T> work) throws Exception {
        // Uses a new single-thread executor on each call. get() blocks until the work ends and
        // rethrows any failure wrapped in ExecutionException.
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            Callable<T> call = () -> work.run(BookDb.provider.getDatabase(context()).getOpenHelper().getWritableDatabase());
            return background.submit(call).get();
        } finally {
            // shutdown runs in finally, so the thread is released even when the work throws.
            background.shutdown();
        }
    }
}
