/*
 * Treats every pair of objects as equal by always returning zero.
 */
package analytics;

import java.util.Comparator;

public final class ZeroComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return 0;
    }
}
