/*
 * Supplies the update that updateLater binds as the 1-or-0 later flag then path, for each matching
 * row.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class LaterUpdateQuery extends SharedSQLiteStatement {
    public LaterUpdateQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE book_table SET later = ? WHERE path = ?";
    }
}
