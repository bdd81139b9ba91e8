/*
 * Converts a class's simple name with tv3.f, or null if tv3.g rejects it.
 */
package unnamed

val SimpleNameLookup: (Class<*>) -> tv3? = {
    it.simpleName.takeIf { name -> tv3.g(name) }?.let {
        tv3.f(it)
    }
}
