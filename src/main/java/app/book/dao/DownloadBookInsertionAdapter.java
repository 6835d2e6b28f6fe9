/*
 * Tells EntityInsertionAdapter how to write a DownloadBook: an INSERT OR IGNORE into
 * download_book_table, with each of the six fields bound to its positional parameter. A row whose
 * key conflicts with an existing one is skipped without an error.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.ebook.data.models.DownloadBook;



public final class DownloadBookInsertionAdapter extends EntityInsertionAdapter {
    public DownloadBookInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `download_book_table` (`id`,`path`,`title`,`cover`,`author`,`downloadId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        // Positions 1 to 6 follow the column order listed in createQuery. Reordering either side
        // would store values in the wrong columns.
        DownloadBook value = (DownloadBook) obj;
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            // The Integer id is widened to long for binding, so an id of 42 binds as 42L.
            stmt.bindLong(1, value.getId().intValue());
        }
        if (value.getPath() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPath());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTitle());
        }
        if (value.getCover() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getCover());
        }
        if (value.getAuthor() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getAuthor());
        }
        // downloadId is bound without a null check, unlike the five fields above it, and always
        // receives a number.
        stmt.bindLong(6, value.getDownloadId());
    }
}
