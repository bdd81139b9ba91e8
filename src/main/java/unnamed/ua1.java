/*
 * Dimension dependency node whose axis is HORIZONTAL_DIMENSION for an ld2 run and
 * VERTICAL_DIMENSION for any other run. setResolved stores the value only once and then notifies
 * each node in k; later calls are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class ua1 extends n71 {
    public int measuredCount;

    public ua1(vq6 widgetRun) {
        super(widgetRun);
        if (widgetRun instanceof ld2) {
            this.e = n71.a.HORIZONTAL_DIMENSION;
        } else {
            this.e = n71.a.VERTICAL_DIMENSION;
        }
    }

    @Override // unnamed.n71
    public final void setResolved(int value) {
        if (this.j) {
            return;
        }
        this.j = true;
        this.g = value;
        Iterator it = ((ArrayList) this.k).iterator();
        while (it.hasNext()) {
            j71 dependency = (j71) it.next();
            // Each dependency in k is called with itself as the argument, in list order.
            dependency.a(dependency);
        }
    }
}
