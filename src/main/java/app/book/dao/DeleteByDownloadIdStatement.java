/*
 * Supplies the SQL that deletes rows whose downloadId equals the single parameter. Callers bind
 * index 1 before executing and release the statement afterwards.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteByDownloadIdStatement extends SharedSQLiteStatement {
    public DeleteByDownloadIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete From download_book_table where downloadId=?";
    }
}
