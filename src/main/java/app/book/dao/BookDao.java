/*
 * Declares the calls the book store answers: inserting, deleting and updating rows keyed by a
 * book's path, and reading favourites, recents and reading progress. Methods ending in Async
 * return Object because a suspend call gives back either its result or Kotlin's
 * COROUTINE_SUSPENDED marker. The others return their value directly, and observeReadNowBooks
 * hands back LiveData that callers observe.
 */
package app.book.dao;

import androidx.lifecycle.LiveData;

import com.example.ebook.data.room.BookInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The book_table DAO that BookDaoImpl implements. The Object-returning methods take their
 * continuation as the last argument, so Kotlin calls them as suspend functions.
 */
public interface BookDao {

    Object insertBookAsync(BookInfo book, Continuation<? super Unit> continuation);

    Object deleteAllAsync(Continuation<? super Unit> continuation);

    Object updateFavAsync(boolean fav, String path, Continuation<? super Unit> continuation);

    Object updateReadNowAsync(String readNow, String path, Continuation<? super Unit> continuation);

    Object deleteByPathAsync(String path, Continuation<? super Unit> continuation);

    Boolean existsByPath(String path);

    LiveData<BookInfo[]> observeReadNowBooks();

    Object getReadNowAsync(String path, Continuation<? super String> continuation);

    void updateReadNow(String readNow, String path);

    void updatePercentage(int percentage, String path);

    /**
     * Writes the reached value, the total and the read time in one call, whereas updatePercentage
     * changes only the reached value.
     */
    void updateProgress(int percentage, int max, String readNow, String path);

    ArrayList<BookInfo> getFavBooks();

    ArrayList<BookInfo> getReadNowBooks();

    int getMax(String path);

    int getPercentage(String path);

    void updateLater(String path, boolean later);

    Object getFavAsync(String path, Continuation<? super Boolean> continuation);

    Object getLaterAsync(String path, Continuation<? super Boolean> continuation);
}
