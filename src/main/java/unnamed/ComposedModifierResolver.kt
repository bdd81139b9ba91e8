package unnamed

fun fp0.composeModifier(modifier: hr3): hr3 {
    // Fast path: when no element is a composed modifier, the original modifier is returned unchanged.
    if (modifier.c(ComposedModifierFilter)) {
        return modifier
    }
    // p and B bracket the fold and must stay paired. The fold rebuilds the chain in order,
    // starting from hr3.a.a.
    p(1219399079)
    val result = modifier.f(hr3.a.a) { acc: hr3, element: hr3.b ->
        acc.b(
            if (element is dp0) {
                // Recursively resolve nested composed modifiers.
                val factory = element.b
                composeModifier(factory.j(hr3.a.a, this, 0))
            } else {
                element
            }
        )
    }
    B()
    return result
}
