package com.example.ebook.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norronex.reader.pdf.book.ebookreader.R;

import host.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        ProgramHost.reset();
    }

    @Test
    public void firstRunGoesFromTheSplashToTheLanguageScreen() {
        MainActivity activity = ProgramHost.launch().get();
        assertEquals(R.id.splashFragment, ProgramHost.destination(activity));
        View start = activity.findViewById(R.id.lets_start);
        assertTrue("the start button shows once the splash's ad wait is over",
                ProgramHost.runUntil(() -> start.getVisibility() == View.VISIBLE, 20_000));
        start.performClick();
        ProgramHost.run(500);
        assertEquals(R.id.languageFragment, ProgramHost.destination(activity));
    }
}
