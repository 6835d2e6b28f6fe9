/*
 * Supplies the readNow update for updateReadNowAsync, which may bind NULL to clear readNow; its
 * SQL differs from ReadNowUpdateQuery only in spacing.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ReadNowPaddedUpdateQuery extends SharedSQLiteStatement {
    public ReadNowPaddedUpdateQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE book_table SET readNow = ?  WHERE path = ?";
    }
}
