/*
 * Action that updates the stored element by casting it to AttachableElement and calling onUpdate;
 * the cast throws for elements that do not implement it.
 */
package unnamed

import androidx.compose.ui.Modifier as UiModifier

class OwnerUpdateAction(
    val owner: UiModifier.Element,
    node: androidx.compose.ui.node.a
) : Function0<Unit>, LambdaBase(0) {
    override fun invoke() {
        (owner as AttachableElement).onUpdate()
    }
}
