package unnamed

/**
 * Returns Any because the result is either a Color or BrushStyle.Unspecified.
 */
private val DEFAULT: () -> Any = {
    // Falls back to the unspecified style when no background color is set.
    val color = DefaultBackground
    if (color != Color.Unspecified) color else BrushStyle.Unspecified
}
