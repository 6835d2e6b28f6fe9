/*
 * Supplies the two-parameter update that updatePercentage binds as percentage then path, changing
 * only the percentage column.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class PercentageUpdateQuery extends SharedSQLiteStatement {
    public PercentageUpdateQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE book_table SET percentage = ? WHERE path = ?";
    }
}
