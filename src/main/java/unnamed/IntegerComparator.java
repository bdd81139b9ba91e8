/*
 * Comparator that casts both arguments to Integer and delegates to c.c; other types throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    public IntegerComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return com.applovin.exoplayer2.j.c.c((Integer) obj, (Integer) obj2);
    }
}
