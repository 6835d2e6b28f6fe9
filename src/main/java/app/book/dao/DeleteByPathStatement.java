/*
 * Supplies the SQL that deletes rows whose path equals the single parameter. Callers bind index 1,
 * as a string or NULL, then execute and release.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteByPathStatement extends SharedSQLiteStatement {
    public DeleteByPathStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete From download_book_table where path=?";
    }
}
