/*
 * Runs a prepared Room query and turns each row of its cursor into a BookInfo, returning them as
 * an array in cursor order. BookDaoImpl hands it a query over book_table and passes it to a
 * LiveData, so call() may run many times. Each run opens and closes its own cursor, while the
 * query object stays held until finalize releases it. Column positions are looked up by name once
 * per run, before the row loop.
 */
package app.book.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.example.ebook.data.room.BookInfo;

import java.util.concurrent.Callable;


public final class BookArrayCallable implements Callable<BookInfo[]> {
    /**
     * Held for the life of this object and reused by every call(); it is released only in
     * finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only its database field is used, to run the query.
     */
    public final BookDaoImpl dao;

    public BookArrayCallable(BookDaoImpl $receiver, RoomSQLiteQuery $query) {
        dao = $receiver;
        query = $query;
    }

    @Override
    public BookInfo[] call() throws Exception {
        // Runs the query directly, with no transaction and no assertNotSuspendingTransaction
        // check.
        final Cursor _cursor = dao.database.query(query);
        try {
            // getColumnIndexOrThrow throws when a column is absent from the result, so a query
            // that does not return all thirteen columns fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
            final int _cursorIndexOfLater = CursorUtil.getColumnIndexOrThrow(_cursor, "later");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfReadNow = CursorUtil.getColumnIndexOrThrow(_cursor, "readNow");
            final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
            // The array is sized from getCount() before iterating, and _index fills it slot by
            // slot; with zero rows the result is an empty array, not null.
            final BookInfo[] _result = new BookInfo[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final BookInfo _item;
                final Integer _tmpId;
                // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null
                // instead of whatever getInt or getString would give.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                final int _tmpSize;
                // size, percentage and max are read with getInt and no null check, unlike the id
                // and text columns.
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final int _tmpPercentage;
                _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
                final boolean _tmpFav;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFav);
                // Any nonzero integer counts as true: a stored 1 or 2 gives fav = true, and only 0
                // gives false, matching the 1 or 0 that BookInsertionAdapter writes.
                _tmpFav = _tmp != 0;
                final boolean _tmpLater;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLater);
                _tmpLater = _tmp_1 != 0;
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpReadNow;
                if (_cursor.isNull(_cursorIndexOfReadNow)) {
                    _tmpReadNow = null;
                } else {
                    _tmpReadNow = _cursor.getString(_cursorIndexOfReadNow);
                }
                final int _tmpMax;
                _tmpMax = _cursor.getInt(_cursorIndexOfMax);
                // Constructor arguments follow the same thirteen-column order as the insert
                // statement in BookInsertionAdapter.
                _item = new BookInfo(_tmpId, _tmpPath, _tmpName, _tmpAuthor, _tmpCover, _tmpExtension, _tmpSize, _tmpPercentage, _tmpFav, _tmpLater, _tmpDate, _tmpReadNow, _tmpMax);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if a conversion throws; the query is not
            // released here, so the next run can reuse it.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
