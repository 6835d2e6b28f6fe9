/*
 * Orders BookInfo entries by date, ascending; compareValues puts a null date before any non-null
 * date.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

public final class BookDateComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((BookInfo) obj).getDate(), ((BookInfo) obj2).getDate());
    }
}
