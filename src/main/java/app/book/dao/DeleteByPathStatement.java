package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Removes rows whose path equals the bound value. A NULL binding matches none.
 */
public final class DeleteByPathStatement extends n0_2 {
    public DeleteByPathStatement(h0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete From download_book_table where path=?";
    }
}
