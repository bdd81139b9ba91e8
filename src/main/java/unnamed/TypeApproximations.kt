/*
 * Approximates captured rh6 types, rebuilds tr2 intersections whose components need approximation,
 * and attaches an abbreviation unless j21.h holds.
 */
package unnamed

import java.util.LinkedHashSet

/**
 * Tries d61.a.a first, then the intersection rebuild, and finally U0(false).
 */
fun rh6.approximateIfCaptured(isTopLevel: Boolean): rh6 =
    d61.a.a(this, isTopLevel) ?: approximateIntersection() ?: U0(false)

fun x43.approximateIntersection(): sm5? {
    val capturedTypeConstructor = Q0() as? tr2 ?: return null
    var argumentChanged = false
    val arguments = capturedTypeConstructor.b.map {
        if (de6.g(it)) {
            argumentChanged = true
            it.T0().approximateIfCaptured(false)
        } else {
            it
        }
    }

    // Returning null when nothing changed lets approximateIfCaptured fall through, and the
    // LinkedHashSet merges duplicate results while keeping their order.
    val newIntersectionType = if (argumentChanged) {
        val supertypes = capturedTypeConstructor.a_4?.let {
            if (de6.g(it)) it.T0().approximateIfCaptured(false) else it
        }

        tr2(LinkedHashSet(arguments)).apply {
            this.a_4 = supertypes
        }
    } else null

    return newIntersectionType?.e()
}

fun sm5.withAbbreviation(abbreviatedType: sm5): sm5 =
    if (j21.h(this)) {
        this
    } else {
        n(this, abbreviatedType)
    }
