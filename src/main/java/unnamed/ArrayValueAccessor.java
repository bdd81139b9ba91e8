/*
 * Iterates the values of an array-backed collection: the inherited inner iterator supplies
 * positions, and elementAt maps each index into the collection's values array.
 */
package unnamed;

public final class ArrayValueAccessor extends ArrayBackedCollection<Object, Object>.ArrayBackedIterator<Object> {

    public final ArrayBackedCollection collection;

    public ArrayValueAccessor(ArrayBackedCollection arrayBackedCollection) {
        // The qualified super call ties the inherited inner iterator to this same collection
        // instance.
        arrayBackedCollection.super();
        collection = arrayBackedCollection;
    }

    @Override
    public final Object elementAt(int index) {
        return collection.values[index];
    }
}
