/*
 * Orders BookInfo items by date, newest value first: the second argument is compared to the first,
 * so the order is descending and null dates sort last.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

public final class BookDateComparator4<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((BookInfo) obj2).getDate(), ((BookInfo) obj).getDate());
    }
}
