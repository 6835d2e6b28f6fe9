package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Deletes every row of download_book_table. DeleteAllCallable uses it.
 */
public final class DeleteAllStatement extends n0_2 {
    public DeleteAllStatement(h0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete from download_book_table";
    }
}
