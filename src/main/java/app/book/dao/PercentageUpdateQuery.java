package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Position 1 is percentage, position 2 is path. Used by updatePercentage.
 */
public final class PercentageUpdateQuery extends n0_2 {
    public PercentageUpdateQuery(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE book_table SET percentage = ? WHERE path = ?";
    }
}
