package unnamed

/** Mutable complex number with double parts. */
internal data class ComplexDouble(
    var _real: Double,
    var _imaginary: Double
)
