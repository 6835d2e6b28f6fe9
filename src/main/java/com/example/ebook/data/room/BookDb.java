/*
 * Gives every caller one shared Room database file, book_Database, created lazily on the first
 * getDatabase call, with abstract accessors for its two DAOs. The provider uses double-checked
 * locking on the volatile instance, so calls after the first return without locking.
 */
package com.example.ebook.data.room;

import androidx.room.RoomDatabase;
import androidx.room.Room;
import kotlin.jvm.internal.Intrinsics;


import android.content.Context;

import app.book.dao.BookDao;
import app.book.dao.DownloadDao;

public abstract class BookDb extends RoomDatabase {

    public abstract BookDao bookDao();

    public abstract DownloadDao downloadBookDao();

    public static volatile BookDb instance;

    public static final BookDb.DatabaseProvider provider = new BookDb.DatabaseProvider();

    public static final class DatabaseProvider {

        public final BookDb getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            BookDb current = BookDb.instance;
            if (current != null) {
                return current;
            } else {
                synchronized (this) {
                    // Checked again inside the lock because another thread may have built the
                    // database while this one waited.
                    if (BookDb.instance != null) {
                        return BookDb.instance;
                    }
                    // The application context is used so the long-lived singleton does not keep
                    // the caller's activity alive.
                    Context applicationContext = context.getApplicationContext();
                    BookDb database = (BookDb) Room.databaseBuilder(applicationContext, BookDb.class, "book_Database").build();
                    BookDb.instance = database;

                    return database;
                }
            }
        }
    }
}
