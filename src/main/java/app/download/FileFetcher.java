/*
 * Finds PDF and EPUB files through MediaStore and turns each into a BookInfo for a BookViewModel.
 * Both fetch methods first check storage access, clear the shared files list, query by MIME type,
 * then walk the cursor adding one File and one BookInfo per row. fetchPdfAndEpub fills the view
 * model's books list from the whole external collection, while fetchDownloadPdfAndEpub fills its
 * search results from the Downloads collection. The callback receives the files list itself, which
 * the next fetch on the same FileFetcher clears and refills.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import app.viewmodel.BookViewModel;

import com.example.ebook.data.room.BookInfo;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;

import kotlin.Unit;


public final class FileFetcher {
    public Context context;
    /**
     * Holds the File of every row read by the latest fetch; each fetch clears it first and passes
     * this same list object to its callback.
     */
    public ArrayList files;

    public FileFetcher(Context context) {
        this.context = context;
        this.files = new ArrayList<File>();
    }

    public final boolean hasReadPermission() {
        // Below API 33 the broad READ_EXTERNAL_STORAGE permission applies; from 33
        // READ_MEDIA_IMAGES is checked instead. A result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < 33) {
            return ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_EXTERNAL_STORAGE) == 0;
        }
        return ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_MEDIA_IMAGES) == 0;
    }

    public final boolean checkStoragePermission() {
        // Before API 23 permissions are granted at install, so access is assumed. From API 30 only
        // all-files access through isExternalStorageManager counts, and the read permission is not
        // consulted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager();
            }
            if (hasReadPermission()) {
                return true;
            }
            hasReadPermission();
            return false;
        }
        return true;
    }

    public static void fetchPdfAndEpub(FileFetcher fetcher, BookViewModel viewModel,
                                       Function1 onComplete) {
        Uri collection;
        // Without access the method only logs and returns; onComplete is never invoked in that
        // case, so callers must not wait on it.
        if (fetcher.checkStoragePermission()) {
            fetcher.files.clear();
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.MIME_TYPE};
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String[] mimeTypes = {mime.getMimeTypeFromExtension("pdf"), "application/epub+zip"};
            // Builds e.g. "mime_type IN (?, ?)": joinToString with separator ", ", no prefix or
            // postfix and limit -1 (no limit) maps each MIME type to "?", and the types themselves
            // are bound as selection arguments in the query.
            String selection = MediaStore.Files.FileColumns.MIME_TYPE + " IN ("
                    + ArraysKt.joinToString(mimeTypes, ", ", "", "", -1, "...", MimeTypePlaceholder.INSTANCE) + ')';
            if (Build.VERSION.SDK_INT >= 29) {
                collection = MediaStore.Files.getContentUri("external");
                Intrinsics.checkNotNullExpressionValue(collection, "{\n                MediaS…E_EXTERNAL)\n            }");
            } else {
                collection = MediaStore.Files.getContentUri("external");
                Intrinsics.checkNotNullExpressionValue(collection, "{\n                MediaS…\"external\")\n            }");
            }
            // The sort order is null, so rows come in the provider's default order.
            Cursor cursor2 = fetcher.context.getContentResolver().query(collection, projection, selection, mimeTypes, null);
            boolean hasRows;
            try {
                Log.i("FilesFetcherTag", "getPdfandepubList: " + (cursor2 != null ? Integer.valueOf(cursor2.getCount()) : null) + " and " + collection + " and " + projection + "  and " + selection + "  and " + mimeTypes[0] + ' ');
                // A null cursor makes this throw NullPointerException inside the try; the catch
                // passes it to closeFinally and rethrows it.
                Intrinsics.checkNotNull(cursor2);
                // An empty result reports null to onComplete right away, then the cursor is closed
                // and the method returns without touching the books list.
                hasRows = cursor2.moveToFirst();
                if (hasRows) {
                    int columnIndex = cursor2.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    cursor2.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                    do {
                        String path = cursor2.getString(columnIndex);
                        File file = new File(path);
                        fetcher.files.add(file);
                        String path2 = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(path2, "file.path");
                        String name = FilesKt.getNameWithoutExtension(file);
                        String typeFile = FilesKt.getExtension(file);
                        // Size is in whole KiB, truncated: a 2,500,000-byte file gives 2441, and
                        // anything under 1024 bytes gives 0.
                        int sizeFile = (int) (file.length() / 1024);
                        // Stored as the millisecond timestamp in text; File.lastModified returns 0
                        // when the path does not exist.
                        String lastModified = String.valueOf(file.lastModified());
                        BookInfo bookinfo = new BookInfo(null, path2, name, "", null, typeFile,
                                sizeFile, 0, false, false, lastModified, null, 100);
                        // Added to the view model's books, which this method never clears, unlike
                        // the files list.
                        viewModel.getBooks().add(bookinfo);
                        Log.d("FilesFetcherTag", "getPdfandepub: " + cursor2.getString(columnIndex));
                    } while (cursor2.moveToNext());
                    Unit unit = Unit.INSTANCE;
                } else {
                    onComplete.invoke(null);
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor2, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor2, null);
            // An empty cursor has already been reported as null
            if (!hasRows) {
                return;
            }
            // Reached only after at least one row was read, so the list passed here holds at least
            // one File.
            if (!fetcher.files.isEmpty()) {
                Collator.getInstance();
                onComplete.invoke(fetcher.files);
            } else {
                onComplete.invoke(null);
            }
        } else {
            Log.i("FilesFetcherTag", "FileFetcher: Permission not found");
        }
    }

    public static void fetchDownloadPdfAndEpub(FileFetcher fetcher, BookViewModel bookViewModel,
                                               Function1 callback) {
        // Same access rule as fetchPdfAndEpub: without it only a log line is written and callback
        // is never called.
        if (fetcher.checkStoragePermission()) {
            fetcher.files.clear();
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
            MimeTypeMap sg = MimeTypeMap.getSingleton();
            String[] mimeTypes = {sg.getMimeTypeFromExtension("pdf"), "application/epub+zip"};
            // Starts as "mime_type IN (?, ?)", built with DownloadPlaceholder; before API 29 a
            // path condition is appended below.
            String str = MediaStore.Files.FileColumns.MIME_TYPE + " IN ("
                    + ArraysKt.joinToString(mimeTypes, ", ", "", "", -1, "...", DownloadPlaceholder.INSTANCE) + ')';
            Uri contentUri;
            // From API 29 the MediaStore Downloads collection is used. Earlier versions query the
            // external files collection, limited to paths under the public Downloads directory.
            if(Build.VERSION.SDK_INT >= 29){
                contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(contentUri, "{\n                MediaS…CONTENT_URI\n            }");
            } else {
                contentUri = MediaStore.Files.getContentUri("external");
                // Selection becomes "mime_type IN (?, ?) AND _data LIKE ?", so the arguments array
                // is rebuilt with a third entry, the public Downloads path plus "/%", matching any
                // file beneath that directory.
                str = str + " AND " + MediaStore.Files.FileColumns.DATA + " LIKE ?";
                mimeTypes = new String[]{mimeTypes[0], mimeTypes[1],
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/%"};
                Intrinsics.checkNotNullExpressionValue(contentUri, "{\n//                Medi…DOWNLOADS))\n            }");
            }
            Cursor cursor2 = fetcher.context.getContentResolver().query(contentUri, projection, str, mimeTypes, null);
            boolean hasRows;
            try {
                Log.i("FilesFetcherTag", "getdownloadpdfAndEpubList: " + (cursor2 != null ? Integer.valueOf(cursor2.getCount()) : null) + " and " + contentUri + " and " + projection + "  and " + str + "  and " + mimeTypes[0] + ' ');
                // A null cursor throws here and is rethrown after closeFinally; an empty one
                // reports null to callback and returns.
                Intrinsics.checkNotNull(cursor2);
                hasRows = cursor2.moveToFirst();
                if (hasRows) {
                    int columnIndex = cursor2.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    cursor2.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                    do {
                        String path = cursor2.getString(columnIndex);
                        File file = new File(path);
                        fetcher.files.add(file);
                        String path2 = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(path2, "file.path");
                        String name = FilesKt.getNameWithoutExtension(file);
                        String typeFile = FilesKt.getExtension(file);
                        // Same derived fields as in fetchPdfAndEpub: size in whole KiB, name
                        // without extension, extension as type, modification time as text.
                        int sizeFile = (int) (file.length() / 1024);
                        String lastModified = String.valueOf(file.lastModified());
                        BookInfo bookinfo = new BookInfo(null, path2, name, "", null, typeFile,
                                sizeFile, 0, false, false, lastModified, null, 100);
                        // Rows go to the view model's search results, not its books list, and that
                        // list is not cleared here.
                        bookViewModel.getSearchResults().add(bookinfo);
                        Log.d("FilesFetcherTag", "getdownloadpdfAndEpub: " + cursor2.getString(columnIndex));
                    } while (cursor2.moveToNext());
                    Unit unit = Unit.INSTANCE;
                } else {
                    callback.invoke(null);
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor2, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor2, null);
            // An empty cursor has already been reported as null
            if (!hasRows) {
                return;
            }
            if (!fetcher.files.isEmpty()) {
                Collator.getInstance();
                callback.invoke(fetcher.files);
            } else {
                callback.invoke(null);
            }
        } else {
            String tag = "FileFetcher: Permission not found";
            Log.i("FilesFetcherTag",tag);
        }
    }
}
