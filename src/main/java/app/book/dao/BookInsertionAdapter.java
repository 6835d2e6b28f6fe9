package app.book.dao;

import com.example.ebook.data.room.BookInfo;

import app.util.h0_2;
import app.util.o_2;

public final class BookInsertionAdapter extends o_2 {
    public BookInsertionAdapter(h0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        // OR IGNORE skips a row that violates a uniqueness or primary-key constraint instead of
        // failing, so the stored row is kept.
        return "INSERT OR IGNORE INTO `book_table` (`id`,`path`,`name`,`author`,`cover`,`extension`,`size`,`percentage`,`fav`,`later`,`date`,`readNow`,`max`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Bind positions 1 to 13 must follow the column list in b(). fav and later are stored as 1 or
     * 0, and a null id goes through Z rather than U.
     */
    @Override
    public void d(final t1.f_2 statement, final Object value) {
        final BookInfo entity = (BookInfo) value;
        if (entity.getId() == null) {
            statement.Z(1);
        } else {
            statement.U(1, entity.getId().intValue());
        }
        if (entity.getPath() == null) {
            statement.Z(2);
        } else {
            statement.v(2, entity.getPath());
        }
        if (entity.getName() == null) {
            statement.Z(3);
        } else {
            statement.v(3, entity.getName());
        }
        if (entity.getAuthor() == null) {
            statement.Z(4);
        } else {
            statement.v(4, entity.getAuthor());
        }
        if (entity.getCover() == null) {
            statement.Z(5);
        } else {
            statement.v(5, entity.getCover());
        }
        if (entity.getExtension() == null) {
            statement.Z(6);
        } else {
            statement.v(6, entity.getExtension());
        }
        statement.U(7, entity.getSize());
        statement.U(8, entity.getPercentage());
        final int _tmp;
        _tmp = entity.getFav() ? 1 : 0;
        statement.U(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getLater() ? 1 : 0;
        statement.U(10, _tmp_1);
        if (entity.getDate() == null) {
            statement.Z(11);
        } else {
            statement.v(11, entity.getDate());
        }
        if (entity.getReadNow() == null) {
            statement.Z(12);
        } else {
            statement.v(12, entity.getReadNow());
        }
        statement.U(13, entity.getMax());
    }
}
