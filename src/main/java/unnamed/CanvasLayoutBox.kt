/*
 * Placing this result saves three bg4.a fields, sets c to the first constructor value and b to the
 * coordinates' layout direction, and runs the placement block on bg4.a.a_4. It then hands the h
 * result to the placeable, if any, and restores the saved fields.
 */
package unnamed

class CanvasLayoutBox(
    val density: Int,
    override val height: Int,
    val coordinates: fn3,
    val alignmentLines: Map<ob, Int>,
    val placementBlock: bg4.a.() -> Unit
) : dn3 {
    override val width: Int = density
    override fun a(): Map<ob, Int> = alignmentLines

    override fun b() {
        val scope = bg4.a.a_4
        val layoutDirection = coordinates.layoutDirection
        val placeable = coordinates as? wf3
        val savedCoordinates = bg4.a.d
        val savedDensity = bg4.a.c
        val savedDirection = bg4.a.b
        bg4.a.c = density
        bg4.a.b = layoutDirection
        val placingForAlignment = bg4.a.a_2.h(scope, placeable)
        scope.placementBlock()
        if (placeable != null) {
            placeable.i = placingForAlignment
        }
        bg4.a.c = savedDensity
        bg4.a.b = savedDirection
        bg4.a.d = savedCoordinates
    }
}
