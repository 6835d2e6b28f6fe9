/*
 * Comparator on RankedItems that passes rhs's rank first and lhs's rank second, which reverses the
 * order Comparisons.compare gives for (lhs, rhs). Any other argument type throws
 * ClassCastException.
 */
package ads.view;

import java.util.Comparator;

import analytics.Comparisons;

public final class RankComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        RankedItem left = (RankedItem) lhs;
        return Comparisons.compare(((RankedItem) rhs).rank, left.rank);
    }
}
