/*
 * Sorts BookInfo items by name in reverse alphabetical order, ignoring case: both names are
 * lowercased and the second argument is compared to the first, so "zebra" comes before "Apple".
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;
import java.util.Locale;

public final class BookNameComparator4<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String t = ((BookInfo) obj2).getName();
        // Locale.ROOT keeps lowercasing the same whatever the device language, so the order never
        // shifts with the user's locale.
        Locale locale = Locale.ROOT;
        String t2 = t.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(t2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String t3 = ((BookInfo) obj).getName().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(t3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return ComparisonsKt.compareValues(t2, t3);
    }
}
