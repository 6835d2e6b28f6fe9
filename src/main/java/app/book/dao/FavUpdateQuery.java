package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Position 1 is fav, written as 1 or 0. Position 2 is path.
 */
public final class FavUpdateQuery extends n0_2 {
    public FavUpdateQuery(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE book_table SET fav = ?  WHERE path = ?";
    }
}
