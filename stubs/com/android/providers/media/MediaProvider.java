// Stand-in for the device's media provider (authority "media"), which the host has not: it answers the MediaStore
// queries of the files collection and the Downloads collection from the files on the device's shared storage.
// The host registers it; the app's manifest does not.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public final class MediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATE_ADDED};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * content://media/VOLUME/file lists every file on the shared storage, content://media/VOLUME/downloads those under
     * Download; both as rows of the columns asked for, filtered and ordered by the query's selection and sort order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File root;
        String collection = uri.getPathSegments().size() == 2 ? uri.getPathSegments().get(1) : "";
        if (collection.equals("file")) {
            root = Environment.getExternalStorageDirectory();
        } else if (collection.equals("downloads")) {
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, mime_type TEXT, date_added INTEGER)");
            addFiles(db, root, root.equals(Environment.getExternalStorageDirectory()));
            try (Cursor rows = db.query("files", projection == null ? COLUMNS : projection, selection, selectionArgs, null, null, sortOrder)) {
                MatrixCursor result = new MatrixCursor(rows.getColumnNames(), rows.getCount());
                while (rows.moveToNext()) {
                    Object[] row = new Object[rows.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
                    }
                    result.addRow(row);
                }
                return result;
            }
        } finally {
            db.close();
        }
    }

    /** One row per file under dir, in name order; the apps' private Android folder at the storage root is left out. */
    private static void addFiles(SQLiteDatabase db, File dir, boolean isRoot) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                if (!(isRoot && file.getName().equals("Android"))) {
                    addFiles(db, file, false);
                }
                continue;
            }
            ContentValues row = new ContentValues();
            row.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file.getName());
            row.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType(file.getName()));
            row.put(MediaStore.Files.FileColumns.DATE_ADDED, file.lastModified() / 1000);
            db.insert("files", null, row);
        }
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
