package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Same statement as ReadNowUpdateQuery apart from whitespace. Used by updateReadNowAsync.
 */
public final class ReadNowPaddedUpdateQuery extends n0_2 {
    public ReadNowPaddedUpdateQuery(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE book_table SET readNow = ?  WHERE path = ?";
    }
}
