package com.example.ebook.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.EpubViewer;
import com.norronex.reader.pdf.book.ebookreader.R;

import host.ProgramHost;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String PROVIDER = "com.norronex.reader.pdf.book.ebookreader.provider";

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

    /** A PDF goes from the splash to the PDF reader, an EPUB to EpubViewer; a later plain start opens neither. */
    @Test
    public void aBookHandedInFromOutsideOpensOnceInTheReaderOfItsKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProgramHost.pastFirstRun();
        File epub = new File(context.getFilesDir(), "Moby Dick.epub");
        try (FileOutputStream out = new FileOutputStream(epub)) {
            out.write("not read until the reader opens it".getBytes());
        }
        ProviderInfo declared = context.getPackageManager().getProviderInfo(
                new ComponentName(context, FileProvider.class), PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(declared);
        Uri shared = FileProvider.getUriForFile(context, PROVIDER, epub);
        MainActivity epubHost = ProgramHost.launch(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(shared, "application/epub+zip")).get();
        Intent reader = shadowOf(epubHost).getNextStartedActivity();
        assertNotNull("an EPUB starts EpubViewer", reader);
        assertEquals(EpubViewer.class.getName(), reader.getComponent().getClassName());
        assertEquals("Moby Dick", reader.getStringExtra("title"));
        assertTrue("the reader gets a copy it can open", new File(reader.getStringExtra("path")).isFile());

        File pdf = new File(context.getFilesDir(), "Walden.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        MainActivity pdfHost = ProgramHost.launch(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(pdf), "application/pdf")).get();
        assertEquals(R.id.pdfReader, ProgramHost.destination(pdfHost));
        BookInfo book = ProgramHost.nav(pdfHost).getCurrentBackStackEntry().getArguments().getParcelable("key");
        assertEquals(pdf.getPath(), book.getPath());
        assertTrue(MainActivity.openedFromExternal);

        MainActivity plain = ProgramHost.launch().get();
        assertNull("a start from the launcher has no book to open", MainActivity.pendingBookInfo);
        assertEquals(R.id.splashFragment, ProgramHost.destination(plain));
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void theHomeScreenSwitchesTabsAndAsksBeforeLeaving() {
        ProgramHost.pastFirstRun();
        MainActivity activity = ProgramHost.launch().get();
        ProgramHost.open(activity, R.id.action_splashFragment_to_homeFragment, null);
        assertEquals(View.VISIBLE, activity.getBinding().bottomNavigation.getVisibility());
        for (int tab : new int[]{R.id.documentFragment, R.id.favouriteFragment, R.id.settingFragment, R.id.homeFragment}) {
            activity.findViewById(tab).performClick();
            ProgramHost.run(500);
            assertEquals(tab, ProgramHost.destination(activity));
        }

        activity.getOnBackPressedDispatcher().onBackPressed();
        ProgramHost.run(300);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue("back on home asks whether to leave", exit != null && exit.isShowing());
        exit.findViewById(R.id.cancel).performClick();
        ProgramHost.run(300);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(R.id.homeFragment, ProgramHost.destination(activity));
    }
}
