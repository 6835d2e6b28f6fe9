/*
 * Supplies the four-parameter update that updateProgress binds in order percentage, max, readNow,
 * path, changing three columns at once.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ProgressUpdateQuery extends SharedSQLiteStatement {
    public ProgressUpdateQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE book_table SET percentage = ? ,  max=? ,readNow=?  WHERE path = ?";
    }
}
