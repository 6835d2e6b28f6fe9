/*
 * Tests the feedback screen, reached through the settings tab, by working its issue buttons,
 * screenshot picker and text box and then reading the intent it starts. pickImages answers the
 * picker the screen starts through Robolectric's activity result, with either a single data URI or
 * ClipData for several images. image builds content URIs from numbers, so lists of them compare by
 * value in the assertions. The tests end in three ways: a send-multiple mail intent, nothing
 * started and an error on the text box, or the screenshot list trimmed by its cross buttons.
 */
package com.example.ebook.views.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FeedbackImageAdapter;

import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import host.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedBackScreenShotFragmentTest {
    @After
    public void tearDown() {
        ProgramHost.reset();
    }

    /** The feedback screen, reached as the user does: the settings tab, then its feedback row. */
    private static MainActivity openFeedback() {
        // Comes before the launch, so the activity goes straight home instead of to the first-run
        // screens.
        ProgramHost.pastFirstRun();
        MainActivity activity = ProgramHost.launch().get();
        ProgramHost.open(activity, R.id.settingFragment, null);
        tap(activity, R.id.feed_back_layout);
        assertEquals(R.id.feedBackScreenShotFragment, ProgramHost.destination(activity));
        return activity;
    }

    /** Taps a view and waits past the 600 ms in which the program ignores a second tap on it. */
    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ProgramHost.run(700);
    }

    /** Taps the screenshot button and answers the image picker it starts with the given result. */
    private static void pickImages(MainActivity activity, Intent result) {
        tap(activity, R.id.uploadScreenShotClick);
        // The picker is read from the activity's queue of started intents, where Robolectric
        // records it without running it.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Delivers RESULT_OK and the chosen URIs to the activity, as if the picker had returned.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        ProgramHost.run(300);
    }

    private static Uri image(int n) {
        // Distinct numbers give distinct URIs that compare equal by value.
        return Uri.parse("content://media/external/images/media/" + n);
    }

    @Test
    public void twoIssuesAndAScreenshotAreSentByEmail() {
        MainActivity activity = openFeedback();
        // Crash and ads are tapped once and the not-responsive issue twice, which turns it off
        // again, so the mail lists only Crash, Ads.
        tap(activity, R.id.crash);
        tap(activity, R.id.appNotResponsive);
        tap(activity, R.id.ads);
        tap(activity, R.id.appNotResponsive);
        // A single image comes back as the intent's data rather than as ClipData.
        pickImages(activity, new Intent().setData(image(1)));
        ((TextView) activity.findViewById(R.id.explain)).setText("Pages go blank");
        tap(activity, R.id.submitBtn);

        Intent mail = shadowOf(activity).getNextStartedActivity();
        // SEND_MULTIPLE lets EXTRA_STREAM carry a list of image URIs.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Ebook Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body lists the issues left on, then the typed text after a USER FEEDBACK line.
        assertTrue(text, text.contains("\nIssues: Crash, Ads\nUSER FEEDBACK \nPages go blank"));
        // The one picked image is sent as the stream list.
        assertEquals(List.of(image(1)), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sendingNothingStartsNothingAndAsksForFeedback() {
        MainActivity activity = openFeedback();
        // With no issue, image or text chosen, submit starts no activity.
        tap(activity, R.id.submitBtn);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The error goes on the explain box instead.
        assertEquals("Please add feedback", ((TextView) activity.findViewById(R.id.explain)).getError().toString());
    }

    @Test
    public void screenshotsStopAtTheLimitAndEachCrossRemovesItsOwn() {
        MainActivity activity = openFeedback();
        // ClipData with an empty label and five URIs, numbered 1 to 5.
        ClipData five = ClipData.newRawUri("", image(1));
        for (int n = 2; n <= 5; n++) {
            five.addItem(new ClipData.Item(image(n)));
        }
        Intent picked = new Intent();
        picked.setClipData(five);
        pickImages(activity, picked);
        FeedBackScreenShotFragment feedback = (FeedBackScreenShotFragment) ProgramHost.fragment(activity);
        RecyclerView list = activity.findViewById(R.id.uploadScreenShot);
        // Only the first four are kept in pick order; the fifth falls past the limit.
        assertEquals(Arrays.asList(image(1), image(2), image(3), image(4)), feedback.selectedImages);
        assertEquals(4, list.getAdapter().getItemCount());

        // Removing position 0 drops image 1 and moves the rest up, so position 1 is then image 3,
        // which leaves images 2 and 4.
        removeShown(list, 0);
        removeShown(list, 1);
        assertEquals(Arrays.asList(image(2), image(4)), feedback.selectedImages);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Taps the cross of the screenshot shown at this place in the list. */
    private static void removeShown(RecyclerView list, int position) {
        ((FeedbackImageAdapter.FeedbackImageViewHolder) list.findViewHolderForAdapterPosition(position)).cross.performClick();
        // Lets the adapter update before the next position is looked up.
        ProgramHost.run(300);
    }
}
