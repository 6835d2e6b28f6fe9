/*
 * Robolectric tests of the files tab, the all-files list and file search. Before each test, three
 * books go onto shared storage with set sizes and modification dates: Alpha.pdf about 5.5 KB from
 * 2022, Moby Dick.epub about 1.2 KB from 2024, and Zen Garden.pdf about 3.5 KB from 2020 in
 * Downloads. A notes.txt file goes beside them. Each test launches MainActivity, opens a screen
 * and checks the titles shown, in order, against those sizes and dates. The sort, shownTitles and
 * titles helpers drive the sort dialog and read the list rows.
 */
package com.example.ebook.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.activities.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

import host.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The files tab, the all-files list and file search, over PDF and EPUB files on the device's shared storage. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFilesTest {
    /**
     * Kept so tests can check each file's existence and path on disk after acting on it in the
     * app.
     */
    private File alpha;
    private File moby;
    private File zen;

    /** Three books of different names, sizes (5, 1 and 3 KB) and dates, and a file that is no book. */
    @Before
    public void putBooksOnTheDevice() throws IOException {
        // Alpha and Moby go under a Books folder and Zen alone under Downloads, so the files tab's
        // Downloads list has exactly one entry.
        File books = new File(ProgramHost.sharedStorage(), "Books");
        books.mkdirs();
        alpha = write(new File(books, "Alpha.pdf"), pdf(5500), 2022);
        moby = write(new File(books, "Moby Dick.epub"), epub(1200), 2024);
        zen = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Zen Garden.pdf"), pdf(3500), 2020);
        // notes.txt is no book, so every list must show three entries, not four.
        write(new File(books, "notes.txt"), "not a book".getBytes(StandardCharsets.US_ASCII), 2023);
        // Storage access is not granted here, so each test chooses when to grant it.
        ProgramHost.pastFirstRun();
    }

    @After
    public void tearDown() {
        ProgramHost.reset();
    }

    @Test
    public void theFilesTabAsksForAccessThenListsTheBooksAndTheAllFilesListSortsAndOpensThem() {
        ActivityController<MainActivity> controller = ProgramHost.launch();
        MainActivity activity = controller.get();
        ProgramHost.open(activity, R.id.documentFragment, null);
        // Without storage access the files tab shows its permission layout. Allow opens the system
        // all-files-access settings for this app's package.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_layout).getVisibility());
        activity.findViewById(R.id.allow_card).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        ProgramHost.grantStorage();
        // Access is granted while the activity is up, then the activity goes through pause and
        // resume, after which the list fills.
        controller.pause().resume();
        RecyclerView myFiles = activity.findViewById(R.id.my_file_rec);
        assertTrue(ProgramHost.runUntil(() -> myFiles.getAdapter().getItemCount() == 3, 10_000));
        assertEquals(View.GONE, activity.findViewById(R.id.permission_layout).getVisibility());
        assertEquals("only the book in Download", 1, ((RecyclerView) activity.findViewById(R.id.download_rec)).getAdapter().getItemCount());

        // A book's detail hides the bottom tabs; back to the files tab shows them again.
        myFiles.getChildAt(0).performClick();
        ProgramHost.run(300);
        assertEquals(R.id.bookDetailFragment, ProgramHost.destination(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ProgramHost.run(500);
        assertEquals(R.id.documentFragment, ProgramHost.destination(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());

        activity.findViewById(R.id.see_all_files).performClick();
        ProgramHost.run(500);
        assertEquals(R.id.allFilesFragment, ProgramHost.destination(activity));
        // The list starts in date order, oldest first: Zen (2020), Alpha (2022), Moby (2024).
        assertEquals("by date, oldest first", Arrays.asList("Zen Garden", "Alpha", "Moby Dick"), shownTitles(activity, 3));
        sort(activity, R.id.sort_name_ck, R.id.sort_by_asc);
        assertEquals(Arrays.asList("Alpha", "Moby Dick", "Zen Garden"), shownTitles(activity, 3));
        sort(activity, R.id.sort_name_ck, R.id.sort_by_dec);
        assertEquals(Arrays.asList("Zen Garden", "Moby Dick", "Alpha"), shownTitles(activity, 3));
        // Size order, smallest first: Moby about 1.2 KB, Zen about 3.5 KB, Alpha about 5.5 KB.
        sort(activity, R.id.sort_size_ck, R.id.sort_by_asc);
        assertEquals(Arrays.asList("Moby Dick", "Zen Garden", "Alpha"), shownTitles(activity, 3));
        sort(activity, R.id.sort_size_ck, R.id.sort_by_dec);
        assertEquals(Arrays.asList("Alpha", "Zen Garden", "Moby Dick"), shownTitles(activity, 3));
        sort(activity, R.id.sort_date_ck, R.id.sort_by_dec);
        assertEquals(Arrays.asList("Moby Dick", "Alpha", "Zen Garden"), shownTitles(activity, 3));

        // A tap opens the book page of the tapped file, in the same order.
        ((RecyclerView) activity.findViewById(R.id.all_files_rec)).getChildAt(1).performClick();
        ProgramHost.run(300);
        assertEquals(R.id.bookDetailFragment, ProgramHost.destination(activity));
        BookDetailFragment detail = (BookDetailFragment) shownFragment(activity);
        assertTrue(ProgramHost.runUntil(() -> "Alpha".contentEquals(detail.getBinding().titleView.getText()), 10_000));
    }

    @Test
    public void deletingAFileChosenInTheAllFilesListRemovesItFromTheDevice() {
        ProgramHost.grantStorage();
        MainActivity activity = ProgramHost.launch().get();
        ProgramHost.open(activity, R.id.allFilesFragment, null);
        // Waits until all three rows are laid out. In the default oldest-first order, child 1 is
        // Alpha.
        shownTitles(activity, 3);
        RecyclerView list = activity.findViewById(R.id.all_files_rec);
        // A long press starts selection; the menu then offers delete for the selected file.
        list.getChildAt(1).performLongClick();
        ProgramHost.run(300);
        activity.findViewById(R.id.menu).performClick();
        ProgramHost.run(300);
        AllFilesFragment fragment = (AllFilesFragment) shownFragment(activity);
        fragment.popUp.getContentView().findViewById(R.id.delete).performClick();
        ProgramHost.run(300);
        // The deletion happens only after the confirmation dialog's apply button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.apply).performClick();
        ProgramHost.run(500);

        assertFalse(alpha.exists());
        assertTrue(zen.exists() && moby.exists());
        // The two other files remain, still in oldest-first order.
        assertEquals(Arrays.asList("Zen Garden", "Moby Dick"), shownTitles(activity, 2));
    }

    @Test
    public void theMenuOfAFileInTheListViewMakesItAFavourite() throws Exception {
        ProgramHost.grantStorage();
        MainActivity activity = ProgramHost.launch().get();
        ProgramHost.open(activity, R.id.allFilesFragment, null);
        shownTitles(activity, 3);
        activity.findViewById(R.id.list_ic).performClick();
        ProgramHost.run(300);
        RecyclerView list = activity.findViewById(R.id.all_files_rec);
        // GridLayoutManager extends LinearLayoutManager, so both checks are needed to prove the
        // plain list layout.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager
                && !(list.getLayoutManager() instanceof GridLayoutManager));
        View row = list.getChildAt(1);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.menu_icon).performClick();
        ProgramHost.run(300);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the favourite item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.fav));
        ProgramHost.run(1000);

        // Room refuses queries on the main thread by default, so the query runs on another thread.
        // get() blocks until it returns.
        List<BookInfo> favourites = Executors.newSingleThreadExecutor().submit(() ->
                BookDb.provider.getDatabase(activity).bookDao().getFavBooks()).get();
        assertEquals(1, favourites.size());
        assertEquals(alpha.getPath(), favourites.get(0).getPath());
    }

    @Test
    public void searchShowsOnlyTheMatchingFileAndATapOpensItInItsReader() {
        ProgramHost.grantStorage();
        MainActivity activity = ProgramHost.launch().get();
        ProgramHost.open(activity, R.id.documentFragment, null);
        RecyclerView myFiles = activity.findViewById(R.id.my_file_rec);
        assertTrue(ProgramHost.runUntil(() -> myFiles.getAdapter().getItemCount() == 3, 10_000));
        activity.findViewById(R.id.search_icon).performClick();
        ProgramHost.run(500);
        assertEquals(R.id.searchFileFragment, ProgramHost.destination(activity));

        ((TextView) activity.findViewById(R.id.search_edit)).setText("gard");
        ProgramHost.run(300);
        RecyclerView results = activity.findViewById(R.id.search_files_rec);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Zen Garden"), titles(results));

        // The route and its arguments; the reader's own start-up is the readers' part.
        results.getChildAt(0).performClick();
        assertEquals(R.id.pdfReader, ProgramHost.destination(activity));
        // The reader is opened with key2 set to the text "null" and the tapped file's BookInfo
        // under key.
        assertEquals("null", ProgramHost.nav(activity).getCurrentBackStackEntry().getArguments().getString("key2"));
        BookInfo opened = ProgramHost.nav(activity).getCurrentBackStackEntry().getArguments().getParcelable("key");
        assertNotNull(opened);
        assertEquals(zen.getPath(), opened.getPath());
    }

    /** Chooses a sort field and direction in the all-files list's sort dialog, as the user does. */
    private static void sort(MainActivity activity, int field, int direction) {
        activity.findViewById(R.id.sort_icon).performClick();
        ProgramHost.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(field).performClick();
        dialog.findViewById(direction).performClick();
        dialog.findViewById(R.id.done).performClick();
        ProgramHost.run(300);
    }

    /** The titles the all-files list shows, once it shows the given number of rows. */
    private static List<String> shownTitles(MainActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.all_files_rec);
        // Waits for both the adapter count and the laid-out child count, since titles reads only
        // rows that have views.
        assertTrue(ProgramHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count, 10_000));
        return titles(list);
    }

    /**
     * Reads the title of each laid-out row, in screen order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * The nav host's primary navigation fragment is the screen shown now.
     */
    private static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static File write(File file, byte[] content, int year) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // The modification time is midnight UTC on 1 June of the given year, so the files' dates
        // are ordered by year alone.
        file.setLastModified(LocalDate.of(year, 6, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        return file;
    }

    /** A one-page PDF of about the given length, padded with a comment line. */
    private static byte[] pdf(int length) {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n%").append("x".repeat(length - 400)).append('\n');
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            // Each object's byte offset is recorded for the xref table. The text is ASCII, so
            // characters and bytes count the same.
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // Four xref entries: entry 0, the free-list head, then one 10-digit zero-padded offset for
        // each of the three objects.
        pdf.append("xref\n0 4\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref gives the byte offset where the xref table starts, so a reader can find it
        // from the end of the file.
        pdf.append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** An EPUB container: its mimetype entry, then a padding entry of the given length. */
    private static byte[] epub(int padding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Compression level 0 keeps the padding from shrinking, so the file size stays near
            // the padding length and Moby stays the smallest file.
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("mimetype"));
            zip.write("application/epub+zip".getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("OEBPS/padding.txt"));
            zip.write("x".repeat(padding).getBytes(StandardCharsets.US_ASCII));
        }
        return bytes.toByteArray();
    }
}
