/*
 * Orders BookInfo objects by ascending date. Kotlin's compareValues counts a null date as smaller
 * than any non-null date, so undated books sort first.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

public final class BookDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BookInfo)first).getDate(), ((BookInfo)second).getDate());
    }
}
