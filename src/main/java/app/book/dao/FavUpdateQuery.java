/*
 * Supplies the update that updateFavAsync binds as fav then path, setting fav on every row with
 * that path.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class FavUpdateQuery extends SharedSQLiteStatement {
    public FavUpdateQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE book_table SET fav = ?  WHERE path = ?";
    }
}
