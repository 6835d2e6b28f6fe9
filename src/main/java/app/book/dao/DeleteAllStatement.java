/*
 * Supplies the SQL that removes every row of download_book_table. SharedSQLiteStatement compiles
 * it once and hands it out through acquire and release.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete from download_book_table";
    }
}
