/*
 * Supplies the parameterless SQL that deleteAllAsync runs to remove every row of book_table.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "Delete from book_table";
    }
}
