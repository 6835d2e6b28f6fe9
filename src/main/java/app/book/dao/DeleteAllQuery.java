package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * No WHERE clause, so every row of book_table is removed.
 */
public final class DeleteAllQuery extends n0_2 {
    public DeleteAllQuery(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "Delete from book_table";
    }
}
