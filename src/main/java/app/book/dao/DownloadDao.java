package app.book.dao;

import com.example.ebook.data.models.DownloadBook;

import java.util.ArrayList;

import oi.n_2;

import app.ui.actions.ClearDbContinuation;

import ri.d_2;

/**
 * Path lookups return a boxed Boolean or Long, which may be null. The Object-returning methods
 * take their continuation as the last argument.
 */
public interface DownloadDao {

    Boolean existsByPath(String bookPath);

    void insertDownload(DownloadBook downloadBook);

    ArrayList<DownloadBook> getAll();

    Object getByIdAsync(long id, d_2<? super DownloadBook> continuation);

    Object getIdByPath(String path, d_2<? super Long> continuation);

    Object deleteByPathAsync(String path, d_2<? super n_2> continuation);

    Object deleteByIdAsync(long id, d_2<? super n_2> continuation);

    Object clearDatabase(ClearDbContinuation clearDbContinuation);

}
