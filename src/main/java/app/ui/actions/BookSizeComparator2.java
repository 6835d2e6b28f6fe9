/*
 * Passes the second item before the first to compareValues, so the BookInfo with the larger size
 * sorts ahead; both arguments are cast, so non-BookInfo input throws ClassCastException.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

/**
 * Orders books by size, largest first.
 */
public final class BookSizeComparator2<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BookInfo) second).getSize(), ((BookInfo) first).getSize());
    }
}
