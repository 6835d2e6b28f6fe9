/*
 * Binds a BookInfo to the thirteen placeholders of an INSERT OR IGNORE into book_table, in the
 * column order listed in the SQL. BookDaoImpl.insertBookAsync calls insert on it inside a
 * transaction, and the order used here must stay in step with the row reading in BookArrayCallable
 * and BookDaoImpl.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.ebook.data.room.BookInfo;


public final class BookInsertionAdapter extends EntityInsertionAdapter {
    public BookInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // OR IGNORE makes a conflicting row be skipped instead of raising an error, so inserting
        // the same book twice leaves the first row unchanged.
        return "INSERT OR IGNORE INTO `book_table` (`id`,`path`,`name`,`author`,`cover`,`extension`,`size`,`percentage`,`fav`,`later`,`date`,`readNow`,`max`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object value) {
        final BookInfo entity = (BookInfo) value;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            // A non-null id is unboxed to int and widened to long; a null id binds NULL instead.
            statement.bindLong(1, entity.getId().intValue());
        }
        if (entity.getPath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPath());
        }
        if (entity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getName());
        }
        if (entity.getAuthor() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getAuthor());
        }
        if (entity.getCover() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCover());
        }
        if (entity.getExtension() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getExtension());
        }
        statement.bindLong(7, entity.getSize());
        statement.bindLong(8, entity.getPercentage());
        final int _tmp;
        // Booleans become 1 or 0, which the readers map back with != 0.
        _tmp = entity.getFav() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getLater() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getDate() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getDate());
        }
        if (entity.getReadNow() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getReadNow());
        }
        statement.bindLong(13, entity.getMax());
    }
}
