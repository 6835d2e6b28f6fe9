package app.book.dao;

import com.example.ebook.data.models.DownloadBook;

import app.util.h0_2;
import app.util.o_2;

import t1.f_2;

/**
 * Binds a DownloadBook to the six placeholders in column order. INSERT OR IGNORE skips conflicting
 * rows instead of throwing.
 */
public final class DownloadBookInsertionAdapter extends o_2 {
    public DownloadBookInsertionAdapter(h0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `download_book_table` (`id`,`path`,`title`,`cover`,`author`,`downloadId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 stmt, Object obj) {
        DownloadBook value = (DownloadBook) obj;
        if (value.getId() == null) {
            stmt.Z(1);
        } else {
            // The Integer id is passed to U through intValue(), widened from int.
            stmt.U(1, value.getId().intValue());
        }
        if (value.getPath() == null) {
            stmt.Z(2);
        } else {
            stmt.v(2, value.getPath());
        }
        if (value.getTitle() == null) {
            stmt.Z(3);
        } else {
            stmt.v(3, value.getTitle());
        }
        if (value.getCover() == null) {
            stmt.Z(4);
        } else {
            stmt.v(4, value.getCover());
        }
        if (value.getAuthor() == null) {
            stmt.Z(5);
        } else {
            stmt.v(5, value.getAuthor());
        }
        // downloadId is a primitive, so slot 6 is always bound through U with no null branch.
        stmt.U(6, value.getDownloadId());
    }
}
