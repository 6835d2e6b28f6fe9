/*
 * Orders books by ascending size through compareValues. Both arguments must be BookInfo, or the
 * casts throw.
 */
package app.ui.actions;

import kotlin.comparisons.ComparisonsKt;
import com.example.ebook.data.room.BookInfo;

import java.util.Comparator;

public final class SizeComparator<T> implements Comparator { @Override public final int compare(Object bookInfo1, Object bookInfo2) { return ComparisonsKt.compareValues(((BookInfo) bookInfo1).getSize(), ((BookInfo) bookInfo2).getSize()); } }
