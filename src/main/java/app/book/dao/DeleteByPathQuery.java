/*
 * Supplies the one-parameter delete that deleteByPathAsync binds with a path, removing each row
 * whose path matches.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteByPathQuery extends SharedSQLiteStatement {
    public DeleteByPathQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "Delete From book_table where path=?";
    }
}
