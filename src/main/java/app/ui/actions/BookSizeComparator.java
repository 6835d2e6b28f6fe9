/*
 * Orders BookInfo objects by ascending size when sorting; both arguments must be BookInfo or the
 * casts throw ClassCastException.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

public final class BookSizeComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BookInfo) first).getSize() , ((BookInfo) second).getSize());
    }
}
