package app.ui.actions;

import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

/**
 * Orders books by their date, passing both values to fg.b0_2.h.
 */
public final class BookDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return fg.b0_2.h(((BookInfo)first).getDate(), ((BookInfo)second).getDate());
    }
}
