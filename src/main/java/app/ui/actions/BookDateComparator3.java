package app.ui.actions;

import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

import app.util.NavControllerFinder;

/**
 * Arguments are passed second-first, so a later date sorts before an earlier one.
 */
public final class BookDateComparator3<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Sorts by date, newest first
        return NavControllerFinder.compareValues(((BookInfo) second).getDate(), ((BookInfo) first).getDate());
    }
}
