/*
 * An ArrayList of TypedItem that also implements TypedList. Each override only passes the element
 * operation to ArrayList, so equality-based lookup and removal behave as in ArrayList.
 */
package unnamed

import java.util.ArrayList

class TypedArrayList(initialCapacity: Int): ArrayList<TypedItem>(initialCapacity), TypedList {


    override fun contains(element: TypedItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TypedItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TypedItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TypedItem): Boolean {
        return super.remove(element)
    }
}
