package app.ui.actions;

import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

public final class BookDateComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders by date, using the same compare helper as the name comparator.
        return fg.b0_2.h(((BookInfo) obj).getDate(), ((BookInfo) obj2).getDate());
    }
}
