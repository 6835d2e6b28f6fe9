/*
 * Orders BookInfo elements by lowercased name, reversed by handing the second element's name to
 * compareValues first.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BookNameComparator3<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Sorts by name, descending
        String lowerCase = ((BookInfo) second).getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = ((BookInfo) first).getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Locale.ROOT keeps the order the same on every device locale. For example, "apple" and
        // "Banana" become "apple" < "banana", so Banana sorts before apple here.
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
