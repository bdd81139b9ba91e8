/*
 * Wraps an int style code; toString maps 0 to Normal, 1 to Italic and anything else to Invalid.
 */
package unnamed

@kotlin.jvm.JvmInline
value class FontStyle(val value: Int) {

    override fun toString(): String {
        return when (value) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
    }
}
