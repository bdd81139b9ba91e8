/*
 * Returns only the keys of a map entry iterator and records each entry it passes in the owner's
 * tracker, where other code can read the latest one.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator extends UnmodifiableIterator<Object> {

    public final MapKeyView owner;
    public final Iterator iterator;

    public KeyIterator(MapKeyView owner, Iterator iterator) {
        this.owner = owner;
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.iterator.next();
        // Stored before the key is returned, so the tracker holds the entry for the key just
        // handed out; remove stays unsupported through UnmodifiableIterator.
        this.owner.tracker.lastEntry = entry;
        return entry.getKey();
    }
}
