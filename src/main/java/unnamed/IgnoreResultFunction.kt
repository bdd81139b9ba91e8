package unnamed

/**
 * A shared no-op ConfigBuilder function; one object serves every caller.
 */
object IgnoreResultFunction : Function1<ConfigBuilder, Unit> {
    override fun invoke(builder: ConfigBuilder) {
        // Intentionally leaves the builder unchanged
    }
}
