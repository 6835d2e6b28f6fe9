package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * A single position, the path. Used by deleteByPathAsync.
 */
public final class DeleteByPathQuery extends n0_2 {
    public DeleteByPathQuery(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "Delete From book_table where path=?";
    }
}
