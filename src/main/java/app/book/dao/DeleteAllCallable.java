package app.book.dao;

import java.util.concurrent.Callable;

import oi.n_2;

import t1.f_2;

/**
 * Clears the whole table. j() and c(_stmt) run in finally, so both happen whether F() succeeds or
 * throws.
 */
public final class DeleteAllCallable implements Callable<n_2> {
    public final DownloadBookDaoImpl dao;

    public DeleteAllCallable(DownloadBookDaoImpl downloadBookDaoImpl) {
        this.dao = downloadBookDaoImpl;
    }

    @Override
    public final n_2 call() throws Exception {
        f_2 _stmt = this.dao.deleteAllStatement.a();
        this.dao.database.c();
        try {
            _stmt.F();
            this.dao.database.n();
            n_2 unit = n_2.a;
            return unit;
        } finally {
            this.dao.database.j();
            this.dao.deleteAllStatement.c(_stmt);
        }
    }
}
