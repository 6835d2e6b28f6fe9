package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Positions are 1 percentage, 2 max, 3 readNow, 4 path, as bound by updateProgress.
 */
public final class ProgressUpdateQuery extends n0_2 {
    public ProgressUpdateQuery(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE book_table SET percentage = ? ,  max=? ,readNow=?  WHERE path = ?";
    }
}
