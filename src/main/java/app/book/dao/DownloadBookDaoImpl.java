package app.book.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.example.ebook.data.models.DownloadBook;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import oi.n_2;

import app.util.h0_2;
import app.util.j0_2;

import app.ui.actions.ClearDbContinuation;

import aj.e_2;

import r1.b_2;

import ri.d_2;

import t1.f_2;

/**
 * Reads and writes download_book_table. Each statement holder is built once here and reused by
 * every call of the matching delete method.
 */
public final class DownloadBookDaoImpl implements DownloadDao {
    public final DeleteAllStatement deleteAllStatement;
    public final DeleteByDownloadIdStatement deleteByDownloadIdStatement;
    public final DeleteByPathStatement deleteByPathStatement;
    public final h0_2 database;
    public final DownloadBookInsertionAdapter insertionAdapter;

    public DownloadBookDaoImpl(h0_2 __db) {
        this.database = __db;
        this.insertionAdapter = new DownloadBookInsertionAdapter(__db);
        this.deleteAllStatement = new DeleteAllStatement(__db);
        this.deleteByPathStatement = new DeleteByPathStatement(__db);
        this.deleteByDownloadIdStatement = new DeleteByDownloadIdStatement(__db);
    }

    /**
     * The insert runs after c(). j() sits in finally, so it runs even when e(book) throws, and n()
     * is reached only when e(book) returns normally. A row that hits a constraint is skipped by
     * INSERT OR IGNORE rather than raising.
     */
    @Override
    public final void insertDownload(DownloadBook book) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(book);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    /**
     * SQL EXISTS yields one row holding 0 or 1, so this gives FALSE or TRUE. Null comes back only
     * if that row is absent or NULL.
     */
    @Override
    public final Boolean existsByPath(String path) {
        Boolean _result = null;
        // The first argument of j0_2.a is the placeholder count and must match the number of ? in
        // the query.
        j0_2 _statement = j0_2.a(1, "SELECT EXISTS(SELECT * FROM download_book_table WHERE path = ?)");
        _statement.v(1, path);
        this.database.b();
        Cursor _cursor = this.database.m(_statement);
        try {
            if (_cursor.moveToFirst()) {
                Integer _tmp = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                if (_tmp != null) {
                    _result = Boolean.valueOf(_tmp.intValue() != 0);
                }
            }
        } finally {
            // The cursor and statement are released in finally, so a failed read still frees both.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Rows come back in ascending id order. An empty table gives an empty list, never null.
     */
    @Override
    public final ArrayList getAll() {
        j0_2 _statement = j0_2.a(0, "select * from download_book_table order by id asc");
        this.database.b();
        Cursor _cursor = this.database.m(_statement);
        ArrayList _result;
        try {
            int _cursorIndexOfId = b_2.a(_cursor, "id");
            int _cursorIndexOfPath = b_2.a(_cursor, "path");
            int _cursorIndexOfTitle = b_2.a(_cursor, "title");
            int _cursorIndexOfCover = b_2.a(_cursor, "cover");
            int _cursorIndexOfAuthor = b_2.a(_cursor, "author");
            int _cursorIndexOfDownloadId = b_2.a(_cursor, "downloadId");
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                // downloadId is read as a primitive long, so it has no null branch like the other
                // columns.
                long _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                _result.add(new DownloadBook(_tmpId, _tmpPath, _tmpTitle, _tmpCover, _tmpAuthor, _tmpDownloadId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns null when no row matches. With several matches only the first row is mapped.
     */
    @Override
    public final Object getByIdAsync(final long downloadId, d_2<? super DownloadBook> continuation) {
        final j0_2 _statement = j0_2.a(1, "SELECT * FROM download_book_table WHERE downloadId=?");
        _statement.U(1, downloadId);
        return e_2.f(this.database, new CancellationSignal(), new Callable<DownloadBook>() {
            @Override
            public DownloadBook call() throws Exception {
                // The statement is released in this call's finally block, so the Callable can run
                // only once.
                Cursor _cursor = DownloadBookDaoImpl.this.database.m(_statement);
                DownloadBook _result;
                try {
                    int _cursorIndexOfId = b_2.a(_cursor, "id");
                    int _cursorIndexOfPath = b_2.a(_cursor, "path");
                    int _cursorIndexOfTitle = b_2.a(_cursor, "title");
                    int _cursorIndexOfCover = b_2.a(_cursor, "cover");
                    int _cursorIndexOfAuthor = b_2.a(_cursor, "author");
                    int _cursorIndexOfDownloadId = b_2.a(_cursor, "downloadId");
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
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Returns null when no row matches or the stored downloadId is NULL. A path shared by several
     * rows yields the first row's value.
     */
    @Override
    public final Object getIdByPath(String path, d_2<? super Long> continuation) {
        final j0_2 _statement = j0_2.a(1, "SELECT downloadId FROM download_book_table WHERE path =?");
        _statement.v(1, path);
        return e_2.f(this.database, new CancellationSignal(), new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Long _tmp;
                Cursor _cursor = DownloadBookDaoImpl.this.database.m(_statement);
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

    /**
     * A null path is bound through Z(1). In SQL, "path = NULL" is never true, so such a call
     * deletes nothing.
     */
    @Override
    public final Object deleteByPathAsync(final String path, d_2<? super n_2> continuation) {
        return e_2.g(this.database, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                f_2 _stmt = DownloadBookDaoImpl.this.deleteByPathStatement.a();
                if (path == null) {
                    _stmt.Z(1);
                } else {
                    _stmt.v(1, path);
                }
                DownloadBookDaoImpl.this.database.c();
                try {
                    _stmt.F();
                    DownloadBookDaoImpl.this.database.n();
                    n_2 unit = n_2.a;
                    // On success, j() runs after n() and the statement goes back through c(_stmt).
                    // The catch block repeats both, in the same order, before rethrowing.
                    DownloadBookDaoImpl.this.database.j();
                    DownloadBookDaoImpl.this.deleteByPathStatement.c(_stmt);
                    return unit;
                } catch (Throwable th) {
                    DownloadBookDaoImpl.this.database.j();
                    DownloadBookDaoImpl.this.deleteByPathStatement.c(_stmt);
                    throw th;
                }
            }
        }, continuation);
    }

    /**
     * Removes every row with this downloadId. No matching row is not an error.
     */
    @Override
    public final Object deleteByIdAsync(final long downloadId, d_2<? super n_2> continuation) {
        return e_2.g(this.database, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                f_2 _stmt = DownloadBookDaoImpl.this.deleteByDownloadIdStatement.a();
                _stmt.U(1, downloadId);
                DownloadBookDaoImpl.this.database.c();
                try {
                    _stmt.F();
                    DownloadBookDaoImpl.this.database.n();
                    n_2 unit = n_2.a;
                    DownloadBookDaoImpl.this.database.j();
                    DownloadBookDaoImpl.this.deleteByDownloadIdStatement.c(_stmt);
                    return unit;
                } catch (Throwable th) {
                    DownloadBookDaoImpl.this.database.j();
                    DownloadBookDaoImpl.this.deleteByDownloadIdStatement.c(_stmt);
                    throw th;
                }
            }
        }, continuation);
    }

    /**
     * DeleteAllCallable does the statement work, and the continuation is passed straight to e_2.g.
     */
    @Override
    public final Object deleteAll(ClearDbContinuation clearDbContinuation) {
        return e_2.g(this.database, new DeleteAllCallable(this), clearDbContinuation);
    }
}
