/*
 * Declares one operation that edits a list of Content in place through the ListIterator it
 * receives.
 */
package unnamed;

import java.util.ListIterator;

public interface ListModifier {
    void apply(ListIterator<Content> listIterator);
}
