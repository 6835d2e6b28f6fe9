/*
 * Declares the data access calls for downloaded books: a path check, insert, list all, and fetch
 * or delete by id or path. Methods taking a Continuation are Kotlin suspend functions seen from
 * Java, returning their result or a suspension marker.
 */
package app.book.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.example.ebook.data.models.DownloadBook;

import java.util.ArrayList;




public interface DownloadDao {

    Boolean existsByPath(String bookPath);

    void insertDownload(DownloadBook downloadBook);

    ArrayList<DownloadBook> getAll();

    Object getByIdAsync(long id, Continuation<? super DownloadBook> continuation);

    Object getIdByPath(String path, Continuation<? super Long> continuation);

    Object deleteByPathAsync(String path, Continuation<? super Unit> continuation);

    Object deleteByIdAsync(long id, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}
