/*
 * Orders BookInfo entries by name, ignoring letter case, ascending; for example, "apple" sorts
 * before "Banana" because both are compared in lowercase.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;
import java.util.Locale;

public final class BookNameComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Locale.ROOT gives the same lowercasing under every device locale, so in a Turkish locale
        // "I" does not become a dotless i. A null name throws here.
        String lowerCase = ((BookInfo) obj).getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = ((BookInfo) obj2).getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
