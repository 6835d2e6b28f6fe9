/*
 * Orders elements, which must be BookInfo, by getDate through compareValues, passing second before
 * first so the natural order is reversed.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;


public final class BookDateComparator3<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Sorts by date, newest first
        return ComparisonsKt.compareValues(((BookInfo) second).getDate(), ((BookInfo) first).getDate());
    }
}
