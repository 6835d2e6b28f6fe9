/*
 * Implements the DownloadDao operations on download_book_table over a Room database: an insert, an
 * existence check, a full listing, two lookups and three deletes. The synchronous methods assert
 * they are not inside a suspending transaction and then run on the calling thread. The methods
 * taking a Continuation wrap their work in a Callable and hand it to CoroutinesRoom.execute. The
 * statement holders built in the constructor are shared by every call and follow an acquire, bind,
 * execute, release cycle. Each write runs between beginTransaction and endTransaction, so a thrown
 * exception leaves no partial change.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.example.ebook.data.models.DownloadBook;

import java.util.ArrayList;
import java.util.concurrent.Callable;








public final class DownloadBookDaoImpl implements DownloadDao {
    /**
     * These holders are public so DeleteAllCallable can reach deleteAllStatement and database. A
     * statement taken with acquire must be released, or later callers cannot reuse the compiled
     * statement.
     */
    public final DeleteAllStatement deleteAllStatement;
    public final DeleteByDownloadIdStatement deleteByDownloadIdStatement;
    public final DeleteByPathStatement deleteByPathStatement;
    public final RoomDatabase database;
    public final DownloadBookInsertionAdapter insertionAdapter;

    /**
     * Every helper is built on the same database passed in, so their statements and this DAO's
     * transactions act on one store.
     */
    public DownloadBookDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new DownloadBookInsertionAdapter(__db);
        this.deleteAllStatement = new DeleteAllStatement(__db);
        this.deleteByPathStatement = new DeleteByPathStatement(__db);
        this.deleteByDownloadIdStatement = new DeleteByDownloadIdStatement(__db);
    }

    @Override
    public final void insertDownload(DownloadBook book) {
        // Throws if the current thread is inside a coroutine-based transaction, because this
        // blocking call must not run there.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter uses INSERT OR IGNORE, so a row that conflicts with an existing key is
            // skipped without an error. The transaction still commits.
            this.insertionAdapter.insert(book);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Boolean existsByPath(String path) {
        // The result stays null if the cursor has no row or the EXISTS column is NULL. Otherwise
        // EXISTS yields 1 or 0, which maps to TRUE or FALSE: a stored path gives 1, and so TRUE.
        Boolean _result = null;
        // The first argument of RoomSQLiteQuery.a is the placeholder count and must match the number of ? in
        // the query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM download_book_table WHERE path = ?)", 1);
        _statement.bindString(1, path);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = this.database.query(_statement);
        try {
            if (_cursor.moveToFirst()) {
                Integer _tmp = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                if (_tmp != null) {
                    _result = Boolean.valueOf(_tmp.intValue() != 0);
                }
            }
        } finally {
            // Runs even if reading throws. Releasing returns the pooled query for reuse, so
            // _statement must not be used after this point.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final ArrayList getAll() {
        // The query has no placeholders, so the argument count is 0. Rows come back in ascending
        // id order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from download_book_table order by id asc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = this.database.query(_statement);
        ArrayList _result;
        try {
            // Each column index is looked up once by name before the loop. A missing column throws
            // instead of silently reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                // Unlike the other columns, downloadId has no null check and is read straight as a
                // long. This matches the insertion adapter, which binds it as a long every time.
                long _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                _result.add(new DownloadBook(_tmpId, _tmpPath, _tmpTitle, _tmpCover, _tmpAuthor, _tmpDownloadId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final Object getByIdAsync(final long downloadId, Continuation<? super DownloadBook> continuation) {
        // The query is built and bound on the caller's thread; the Callable runs later through
        // CoroutinesRoom.execute. inTransaction is false here, and the fresh CancellationSignal
        // lets a cancelled coroutine abort the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_book_table WHERE downloadId=?", 1);
        _statement.bindLong(1, downloadId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DownloadBook>() {
            @Override
            public DownloadBook call() throws Exception {
                Cursor _cursor = DownloadBookDaoImpl.this.database.query(_statement);
                DownloadBook _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
                    // Only the first matching row is used. With no match the result is null, which
                    // the suspended caller receives as a null DownloadBook.
                    if (_cursor.moveToFirst()) {
                        Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                        String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                        _result = new DownloadBook(_tmpId, _tmpPath, _tmpTitle, _tmpCover, _tmpAuthor, _cursor.getLong(_cursorIndexOfDownloadId));
                    } else {
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                    // The query is released inside the Callable, after the cursor closes, because
                    // the background read still needs it until this point.
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public final Object getIdByPath(String path, Continuation<? super Long> continuation) {
        // Yields null when no row has this path or the matching downloadId is NULL. When several
        // rows match, only the first row's value is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT downloadId FROM download_book_table WHERE path =?", 1);
        _statement.bindString(1, path);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Long _tmp;
                Cursor _cursor = DownloadBookDaoImpl.this.database.query(_statement);
                try {
                    if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = Long.valueOf(_cursor.getLong(0));
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _tmp;
            }
        }, continuation);
    }

    @Override
    public final Object deleteByPathAsync(final String path, Continuation<? super Unit> continuation) {
        // The true flag marks this call as a write. The Callable itself begins and ends the
        // transaction around the delete.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = DownloadBookDaoImpl.this.deleteByPathStatement.acquire();
                // A null path is bound as SQL NULL. Because `path=?` is never true for NULL, such
                // a call deletes nothing.
                if (path == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, path);
                }
                DownloadBookDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DownloadBookDaoImpl.this.database.setTransactionSuccessful();
                    Unit unit = Unit.INSTANCE;
                    // On success the transaction ends and commits, since it was marked successful,
                    // and the statement is released before returning. The catch path does the same
                    // cleanup without the success mark, so the delete rolls back, and then it
                    // rethrows.
                    DownloadBookDaoImpl.this.database.endTransaction();
                    DownloadBookDaoImpl.this.deleteByPathStatement.release(_stmt);
                    return unit;
                } catch (Throwable th) {
                    DownloadBookDaoImpl.this.database.endTransaction();
                    DownloadBookDaoImpl.this.deleteByPathStatement.release(_stmt);
                    throw th;
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByIdAsync(final long downloadId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = DownloadBookDaoImpl.this.deleteByDownloadIdStatement.acquire();
                // downloadId is a primitive long, so no null branch is needed here, unlike in
                // deleteByPathAsync.
                _stmt.bindLong(1, downloadId);
                DownloadBookDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DownloadBookDaoImpl.this.database.setTransactionSuccessful();
                    Unit unit = Unit.INSTANCE;
                    DownloadBookDaoImpl.this.database.endTransaction();
                    DownloadBookDaoImpl.this.deleteByDownloadIdStatement.release(_stmt);
                    return unit;
                } catch (Throwable th) {
                    DownloadBookDaoImpl.this.database.endTransaction();
                    DownloadBookDaoImpl.this.deleteByDownloadIdStatement.release(_stmt);
                    throw th;
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Delegates to DeleteAllCallable, which uses this instance's database and
        // deleteAllStatement with the same transaction and release pattern as the other deletes.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }
}
