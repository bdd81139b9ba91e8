package unnamed

/**
 * A predicate that is true for any modifier element that is not a dp0.
 */
object ComposedModifierFilter : (hr3.b) -> Boolean {
    override fun invoke(element: hr3.b): Boolean {
        return element !is dp0
    }
}
