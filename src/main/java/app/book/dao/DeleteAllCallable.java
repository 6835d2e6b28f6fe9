/*
 * Runs the shared delete-all statement inside a transaction and returns Unit, which lets the DAO's
 * deleteAll pass this object straight to CoroutinesRoom.execute.
 */
package app.book.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;



public final class DeleteAllCallable implements Callable<Unit> {
    public final DownloadBookDaoImpl dao;

    public DeleteAllCallable(DownloadBookDaoImpl downloadBookDaoImpl) {
        this.dao = downloadBookDaoImpl;
    }

    @Override
    public final Unit call() throws Exception {
        SupportSQLiteStatement _stmt = this.dao.deleteAllStatement.acquire();
        // The statement is acquired before the transaction opens. The finally block ends the
        // transaction and returns the statement to its pool. If executeUpdateDelete throws, the
        // transaction was never marked successful, so the delete is rolled back.
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(_stmt);
        }
    }
}
