/*
 * Pairs a StateKey with a snapshot callback and exposes the key's value. Two holders are equal
 * when their key values are equal and their callbacks are equal, even if the StateKey objects
 * differ.
 */
package unnamed

internal class KeyedValueHolder(
    val key: StateKey,
    private val valueCallback: ((StateSnapshot) -> Unit),
) : ValueProvider2 {
    override val value = key.value

    override fun equals(other: Any?): Boolean {
        return other is KeyedValueHolder &&
            key.value == other.key.value &&
            this.valueCallback == other.valueCallback
    }

    override fun hashCode(): Int {
        var result = key.value.hashCode()
        result = 31 * result + valueCallback.hashCode()
        return result
    }
}
