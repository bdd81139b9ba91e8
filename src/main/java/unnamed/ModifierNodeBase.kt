/*
 * Base for modifiers made of a single element that create and update a node of type N. Folding and
 * the predicate check see only this element, and subclasses must supply create, update and
 * hashCode.
 */
package unnamed

import unnamed.UiModifier as Modifier

abstract class ModifierNodeBase<N : Modifier.Node> : Modifier.Element {

    override infix fun then(other: Modifier): Modifier =
        super.then(other)

    override fun c(predicate: (Modifier.Element) -> Boolean): Boolean =
        predicate(this)

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        operation(initial, this)

    abstract override fun hashCode(): Int

    abstract fun create(): N

    abstract fun update(node: N)
}
