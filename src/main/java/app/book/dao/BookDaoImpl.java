/*
 * Implements BookDao over a Room database for book_table, turning each call into a prepared write
 * or a read mapped from a cursor. Each update and delete acquires a shared statement from its
 * adapter, binds arguments, executes it inside a transaction marked successful, ends the
 * transaction, then releases the statement; insertBookAsync does the same through the insertion
 * adapter. Methods taking a Continuation wrap this work in a Callable for CoroutinesRoom.execute,
 * while the rest run on the caller's thread. Reads build a RoomSQLiteQuery, copy rows into results
 * and release it, except observeReadNowBooks, which gives its query to BookArrayCallable for
 * repeated runs.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;


import com.example.ebook.data.room.BookInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.lifecycle.LiveData;
import java.util.concurrent.atomic.AtomicBoolean;



public final class BookDaoImpl implements BookDao {
    /**
     * Every statement, query and transaction in this class runs against this database, and
     * BookArrayCallable reads it directly as well.
     */
    public final RoomDatabase database;

    /**
     * Used only by insertBookAsync; its insert binds a BookInfo through BookInsertionAdapter.bind
     * and runs INSERT OR IGNORE.
     */
    public final BookInsertionAdapter insertionAdapter;

    public final DeleteAllQuery deleteAllAdapter;

    public final DeleteByPathQuery deleteByPathAdapter;

    public final FavUpdateQuery updateFavAdapter;

    /**
     * Holds the readNow update used by updateReadNowAsync, kept apart from updateReadNowAdapter,
     * which serves the synchronous updateReadNow.
     */
    public final ReadNowPaddedUpdateQuery updateReadNowPaddedAdapter;

    public final PercentageUpdateQuery updatePercentageAdapter;

    public final ReadNowUpdateQuery updateReadNowAdapter;

    public final ProgressUpdateQuery updateProgressAdapter;

    public final LaterUpdateQuery updateLaterAdapter;

    /**
     * Each statement wrapper is built once here and reused for the DAO's lifetime; acquire hands
     * out a compiled statement and release returns it so later calls can reuse it.
     */
    public BookDaoImpl(RoomDatabase __db) {
        this.database = __db;
        insertionAdapter = new BookInsertionAdapter(__db);
        new AtomicBoolean(false);
        deleteAllAdapter = new DeleteAllQuery(__db);
        deleteByPathAdapter = new DeleteByPathQuery(__db);
        updateFavAdapter = new FavUpdateQuery(__db);
        new AtomicBoolean(false);
        updateReadNowPaddedAdapter = new ReadNowPaddedUpdateQuery(__db);
        updatePercentageAdapter = new PercentageUpdateQuery(__db);
        new AtomicBoolean(false);
        updateReadNowAdapter = new ReadNowUpdateQuery(__db);
        updateProgressAdapter = new ProgressUpdateQuery(__db);
        updateLaterAdapter = new LaterUpdateQuery(__db);
    }

    @Override
    public Object insertBookAsync(BookInfo book, Continuation<? super Unit> $completion) {
        // Passing true asks CoroutinesRoom to run the callable in Room's transaction context; the
        // returned Object is the coroutine result or the suspension marker for the Kotlin caller.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful must run before endTransaction for the insert to
                // commit; if insert throws, endTransaction runs without it and the insert is
                // rolled back.
                database.beginTransaction();
                try {
                    // Because the SQL is INSERT OR IGNORE, a row that breaks a uniqueness
                    // constraint is skipped without an exception and the method still returns
                    // normally.
                    insertionAdapter.insert(book);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllAsync(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // stmt is taken before database.beginTransaction() and handed to c(stmt) after j() in the finally
                // block. So it goes back on both success and exception.
                final SupportSQLiteStatement stmt = deleteAllAdapter.acquire();
                database.beginTransaction();
                try {
                    // The statement has no parameters or WHERE clause, so it deletes every row of
                    // book_table.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value the Kotlin caller receives when the suspend call
                    // completes.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllAdapter.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateFavAsync(final boolean fav, final String path,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement stmt = updateFavAdapter.acquire();
                // true is stored as 1 and false as 0, which the readers turn back into booleans
                // with != 0.
                stmt.bindLong(1, fav ? 1L : 0L);
                // A null path binds NULL, and because path = NULL is never true in SQL, the update
                // then changes no rows.
                if (path == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, path);
                }
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateFavAdapter.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateReadNowAsync(final String readNow, final String path,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Unlike updateReadNow, this path accepts nulls for both arguments and binds them
                // as NULL.
                final SupportSQLiteStatement stmt = updateReadNowPaddedAdapter.acquire();
                // Binding NULL for readNow clears it, which drops the book from getReadNowBooks
                // and observeReadNowBooks, since both filter on readNow is not NULL.
                if (readNow == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, readNow);
                }
                if (path == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, path);
                }
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateReadNowPaddedAdapter.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByPathAsync(final String path, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement stmt = deleteByPathAdapter.acquire();
                // A null path matches no row, so nothing is deleted; a path that is not stored
                // likewise leaves the table unchanged without an error.
                if (path == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, path);
                }
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByPathAdapter.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Boolean existsByPath(final String path) {
        // EXISTS yields a single row holding 0 or 1; for a null path the comparison never matches,
        // so the value is 0 and the method returns FALSE.
        final String _sql = "SELECT EXISTS(SELECT * FROM book_table WHERE path = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        // database.assertNotSuspendingTransaction() runs before the cursor is opened, as in the other synchronous methods. The
        // async methods do not call it.
        database.assertNotSuspendingTransaction();
        Boolean _result = null;
        final Cursor _cursor = database.query(_statement);
        try {
            // _result stays null only when the first row is missing or NULL; otherwise 1 maps to
            // TRUE and 0 to FALSE.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp != null) {
                    _result = _tmp != 0;
                }
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns a LiveData over the same query as getReadNowBooks. The RoomSQLiteQuery statement is not
     * released after each run. It lives as long as BookArrayCallable, which releases it only in
     * finalize, so call() can run more than once.
     */
    @Override
    public LiveData<BookInfo[]> observeReadNowBooks() {
        final String _sql = "SELECT * FROM book_table WHERE readNow is not NULL order by readNow DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final BookArrayCallable callable = new BookArrayCallable(this, _statement);
        // Any change recorded on book_table makes the invalidation tracker re-run the callable and
        // publish a fresh array; false means the query is not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"book_table"}, false, callable);
    }

    @Override
    public Object getReadNowAsync(final String path, Continuation<? super String> $completion) {
        // The query is acquired and bound on the calling thread but released in the callable's
        // finally, so each call of this method builds its own query, which runs once.
        final String _sql = "SELECT readNow FROM book_table WHERE path =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction, and the cancellation signal lets Room stop
        // the query when the coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final String _result;
                    // No matching row and a row whose readNow is NULL both return null, so the
                    // caller gets the same value in either case.
                    if (_cursor.moveToFirst()) {
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void updateReadNow(final String readNow, final String path) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updateReadNowAdapter.acquire();
        // Both values go through bindString with no null branch, so readNow and path must be
        // non-null here; updateReadNowAsync is the method that can clear readNow.
        stmt.bindString(1, readNow);
        stmt.bindString(2, path);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateReadNowAdapter.release(stmt);
        }
    }

    @Override
    public void updatePercentage(final int percentage, final String path) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updatePercentageAdapter.acquire();
        // percentage is widened from int to long for binding, with no range check, so any int is
        // stored as given.
        stmt.bindLong(1, percentage);
        stmt.bindString(2, path);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updatePercentageAdapter.release(stmt);
        }
    }

    @Override
    public void updateProgress(final int percentage, final int max, final String readNow,
            final String path) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updateProgressAdapter.acquire();
        // Indices 1 to 4 follow ProgressUpdateQuery's placeholders: percentage, max, readNow, then
        // path, so all three columns change in one statement and one transaction.
        stmt.bindLong(1, percentage);
        stmt.bindLong(2, max);
        // readNow and path use bindString with no null branch, so both must be non-null.
        stmt.bindString(3, readNow);
        stmt.bindString(4, path);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateProgressAdapter.release(stmt);
        }
    }

    @Override
    public ArrayList<BookInfo> getFavBooks() {
        // The literal 1 bound below selects rows whose fav is 1, the value that insert and
        // updateFavAsync write for true.
        final String _sql = "select * from book_table WHERE fav=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, 1);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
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
            // The list is pre-sized from getCount; with no favorite books it comes back empty,
            // never null.
            final ArrayList<BookInfo> _result = new ArrayList<BookInfo>(_cursor.getCount());
            // Row mapping matches BookArrayCallable.call column for column, including the
            // unchecked getInt reads of size, percentage and max.
            while (_cursor.moveToNext()) {
                final BookInfo _item;
                final Integer _tmpId;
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
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final int _tmpPercentage;
                _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
                final boolean _tmpFav;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFav);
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
                _item = new BookInfo(_tmpId, _tmpPath, _tmpName, _tmpAuthor, _tmpCover, _tmpExtension, _tmpSize, _tmpPercentage, _tmpFav, _tmpLater, _tmpDate, _tmpReadNow, _tmpMax);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<BookInfo> getReadNowBooks() {
        // Same SQL as observeReadNowBooks but run once: rows with a NULL readNow are left out and
        // the rest come back with the largest readNow first.
        final String _sql = "SELECT * FROM book_table WHERE readNow is not NULL order by readNow DESC";
        // The query declares zero arguments because it has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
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
            // Unlike observeReadNowBooks, this returns a growable list and releases its query
            // after the single run.
            final ArrayList<BookInfo> _result = new ArrayList<BookInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BookInfo _item;
                final Integer _tmpId;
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
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final int _tmpPercentage;
                _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
                final boolean _tmpFav;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFav);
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
                _item = new BookInfo(_tmpId, _tmpPath, _tmpName, _tmpAuthor, _tmpCover, _tmpExtension, _tmpSize, _tmpPercentage, _tmpFav, _tmpLater, _tmpDate, _tmpReadNow, _tmpMax);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getMax(final String path) {
        // If several rows share the path, only the first row the cursor returns is used.
        final String _sql = "select max from book_table Where path =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // No matching row gives 0, so a missing book and a stored max of 0 return the same
            // value.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getPercentage(final String path) {
        final String _sql = "select percentage from book_table Where path =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // Same rule as getMax: only the first matching row counts, and 0 comes back when the
            // path is not found.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateLater(final String path, final boolean later) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updateLaterAdapter.acquire();
        // later is stored as 1 or 0; path is bound with no null branch, so it must be non-null.
        stmt.bindLong(1, later ? 1L : 0L);
        stmt.bindString(2, path);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateLaterAdapter.release(stmt);
        }
    }

    @Override
    public Object getFavAsync(final String path, Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT fav FROM book_table WHERE path =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A read, so it runs outside a transaction and can be cancelled through the signal.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final Boolean _result;
                    // Three outcomes: no row gives null, a NULL fav gives null, otherwise any
                    // nonzero value gives TRUE, so 1 gives TRUE and 0 gives FALSE.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getLaterAsync(final String path, Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT later FROM book_table WHERE path =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final Boolean _result;
                    // Same mapping as getFavAsync, applied to the later column.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
