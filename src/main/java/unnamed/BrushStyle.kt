package unnamed

/**
 * Data class, so equality compares both value and alpha.
 */
internal data class BrushStyle(
    val value: uj5,
    override val alpha: Float,
) : r46 {
    override fun a(): Long = qk0.g

    override fun d(): d10 = value
}
