/*
 * Tests the first-run flow and the language screen through MainActivity and the EbookSharedPrefDB
 * preferences, from which the chosen language code and the language and onboarding flags are read
 * back. The first test follows one ActivityController through a language choice that recreates the
 * activity, then the onboarding theme choice, then a second launch whose lets_start button leads
 * home. The second test starts past the first run and reaches the language screen from settings:
 * back returns to settings, and a new choice finishes the activity and starts MainActivity again.
 */
package com.example.ebook.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import host.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The language and onboarding screens of a first run, and the language screen opened again from settings. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @After
    public void tearDown() {
        ProgramHost.reset();
    }

    private static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE; this is the file the program writes its choices to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("EbookSharedPrefDB", 0);
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // 700 ms of run time, so the next tap is not dropped as a repeat.
        ProgramHost.run(700);
    }

    @Test
    public void aFirstRunChoosesLanguageAndThemeThenGoesHomeAndTheNextStartGoesStraightHome() {
        ActivityController<MainActivity> program = ProgramHost.launch();
        MainActivity first = program.get();
        ProgramHost.open(first, R.id.languageFragment, null);
        assertEquals("no way back before a language is chosen", View.GONE, first.findViewById(R.id.back_ic).getVisibility());
        // fr followed by the tick saves "fr" and recreates the activity.
        tap(first, R.id.fr);
        tap(first, R.id.language_tick);

        // The controller now returns the recreated activity.
        MainActivity onboarding = program.get();
        assertNotSame("the activity is made again in the chosen language", first, onboarding);
        assertEquals("fr", preferences().getString("lang", null));
        assertTrue(preferences().getBoolean("OnLanguage", false));
        // The recreated activity's resources list the French locale first.
        assertEquals("fr", onboarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(R.id.onBoardingFragment, ProgramHost.destination(onboarding));

        // dark_layout picks the dark theme, and next ends onboarding and goes home.
        tap(onboarding, R.id.dark_layout);
        tap(onboarding, R.id.next);
        MainActivity home = program.get();
        assertTrue(preferences().getBoolean("OnBoard", false));
        // The dark choice sets the process-wide night mode to YES and the view model's app mode to
        // true.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(home.getBookViewModel().getAppMode());
        assertEquals(R.id.homeFragment, ProgramHost.destination(home));

        // A new launch reads the stored flags and so skips the language and onboarding screens.
        MainActivity next = ProgramHost.launch().get();
        View start = next.findViewById(R.id.lets_start);
        // The start button can take a while to appear, so the wait allows up to 20 s.
        assertTrue(ProgramHost.runUntil(() -> start.getVisibility() == View.VISIBLE, 20_000));
        start.performClick();
        ProgramHost.run(500);
        assertEquals(R.id.homeFragment, ProgramHost.destination(next));
    }

    @Test
    public void fromSettingsTheLanguageScreenGoesBackOrRestartsInTheNewLanguage() {
        ProgramHost.pastFirstRun();
        MainActivity activity = ProgramHost.launch().get();
        // Navigates by the id of the splash-to-home action rather than by a destination id.
        ProgramHost.open(activity, R.id.action_splashFragment_to_homeFragment, null);
        tap(activity, R.id.settingFragment);
        tap(activity, R.id.language_layout);
        assertEquals(R.id.languageFragment, ProgramHost.destination(activity));
        // From settings, back_ic is available and returns to the settings screen.
        tap(activity, R.id.back_ic);
        assertEquals(R.id.settingFragment, ProgramHost.destination(activity));

        tap(activity, R.id.language_layout);
        // Picking de from settings saves it and restarts the program instead of recreating the
        // activity in place.
        tap(activity, R.id.de);
        tap(activity, R.id.language_tick);
        assertEquals("de", preferences().getString("lang", null));
        assertTrue("the program starts again", activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // The restart is a new intent for MainActivity, started by the finishing activity.
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }
}
