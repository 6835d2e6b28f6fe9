/*
 * Supplies the readNow update for the synchronous updateReadNow, which binds readNow then path as
 * non-null strings.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ReadNowUpdateQuery extends SharedSQLiteStatement {
    public ReadNowUpdateQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE book_table SET readNow = ? WHERE path = ?";
    }
}
