package unnamed

/**
 * Ignores the given [ResultHolder] and always returns [ResultValue.DEFAULT].
 */
object ResultSelector : (ResultHolder) -> Any {
    /**
     * The holder is never read, so every call gives the same value.
     */
    override fun invoke(holder: ResultHolder): Any = ResultValue.DEFAULT
}
