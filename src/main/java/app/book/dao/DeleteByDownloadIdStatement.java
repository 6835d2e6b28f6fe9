package app.book.dao;

import app.util.h0_2;
import app.util.n0_2;

/**
 * Removes all rows whose downloadId equals the bound value.
 */
public final class DeleteByDownloadIdStatement extends n0_2 {
    public DeleteByDownloadIdStatement(h0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete From download_book_table where downloadId=?";
    }
}
