/*
 * Orders BookInfo objects by name without regard to case. Both names are lowercased with
 * Locale.ROOT, so the order does not depend on the device locale, and the results are compared
 * with compareValues.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BookNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        BookInfo firstBook = (BookInfo)first;
        CharSequence name = (CharSequence)firstBook.getName();
        Locale locale = Locale.ROOT;
        String firstName = ((String)name).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        BookInfo secondBook = (BookInfo)second;
        name = (CharSequence)secondBook.getName();
        String secondName = ((String)name).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(secondName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Example: "apple" and "Banana" become "apple" and "banana", so apple sorts first.
        // Comparing the raw names would put "Banana" first, because 'B' (66) is below 'a' (97).
        return ComparisonsKt.compareValues(firstName, secondName);
    }
}
