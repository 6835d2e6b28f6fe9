package app.ui.actions;

import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

/**
 * Orders books by date with the arguments swapped, reversing h's order.
 */
public final class BookDateComparator4<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return fg.b0_2.h(((BookInfo) obj2).getDate(), ((BookInfo) obj).getDate());
    }
}
