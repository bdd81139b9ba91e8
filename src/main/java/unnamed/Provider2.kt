/*
 * Functional interface with a single method returning yr3, so a lambda can serve as an instance.
 */
package unnamed

fun interface Provider2 {
    fun get(): yr3
}
