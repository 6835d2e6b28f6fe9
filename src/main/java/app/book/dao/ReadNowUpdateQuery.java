package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Position 1 is readNow, position 2 is path. Used by the synchronous updateReadNow.
 */
public final class ReadNowUpdateQuery extends n0_2 {
    public ReadNowUpdateQuery(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE book_table SET readNow = ? WHERE path = ?";
    }
}
