/*
 * Each call inverts owner.expanded, so true becomes false and false becomes true.
 */
package unnamed

class ToggleLambda(private val owner: ExpandableSection) : () -> Unit {
    override fun invoke() {
        val nextValue = !owner.expanded.value
        owner.expanded.value = nextValue
    }
}
