/*
 * Builds a fully resolved text style in which every unset span and paragraph attribute is replaced
 * by a default, while set values are kept. The span half swaps each null or unspecified field for
 * its default. The paragraph half also resolves the text direction to a concrete value from the
 * layout direction.
 */
package unnamed

/**
 * Returns [style] with its unset attributes replaced by defaults and its text direction
 * resolved for [layoutDirection].
 */
fun mergedTextStyle(
    style: TextStyle,
    layoutDirection: LayoutDirection
): TextStyle {
    val resolvedSpanStyle = resolveSpanStyleDefaults(style.spanStyle)
    val resolvedParaStyle = resolveParagraphStyleDefaults(style.paragraphStyle, layoutDirection)
    // The platform style is passed through without change.
    return TextStyle(resolvedSpanStyle, resolvedParaStyle, style.platformStyle)
}

private fun resolveSpanStyleDefaults(spanStyle: SpanStyle): SpanStyle {
    // An unset brush falls back to the default foreground. Font size, letter spacing and
    // background use unspecified checks rather than null checks because their types are value
    // classes. An unset font style becomes FontStyle(0), which prints as Normal.
    return SpanStyle(
        spanStyle.brushStyle.takeOrElse(DefaultForegroundStyleFactory.instance),
        if (spanStyle.fontSize.isUnspecified) SpanStyleDefaults.DefaultFontSize else spanStyle.fontSize,
        spanStyle.fontWeight ?: FontWeight.Default,
        spanStyle.fontStyle ?: FontStyle(0),
        spanStyle.fontSynthesis ?: FontSynthesis(1),
        spanStyle.fontFamily ?: FontFamily.Default,
        spanStyle.fontFeatureSettings ?: "",
        if (spanStyle.letterSpacing.isUnspecified) SpanStyleDefaults.DefaultLetterSpacing else spanStyle.letterSpacing,
        spanStyle.baselineShift ?: BaselineShift(0.0f),
        spanStyle.textGeometricTransform ?: TextGeometricTransform.Default,
        spanStyle.localeList ?: LocaleListProvider.instance.current(),
        if (spanStyle.background == Color.Unspecified) SpanStyleDefaults.DefaultBackgroundColor else spanStyle.background,
        spanStyle.textDecoration ?: TextDecoration.Default,
        spanStyle.shadow ?: Shadow.Default,
        spanStyle.drawStyle ?: Fill
    )
}

private fun resolveParagraphStyleDefaults(
    style: ParagraphStyle,
    direction: LayoutDirection
): ParagraphStyle {
    // Direction 3 resolves to 4 (Ltr) or 5 (Rtl); an unset one resolves to 1 (Ltr) or 2 (Rtl).
    val textDirection = style.textDirection
    // For example, an unset direction under Rtl yields 2, a direction of 3 under Ltr yields 4, and
    // any other set value, such as 5, passes through unchanged.
    val resolvedDirection = if (textDirection == null || textDirection.value != 3) {
        if (textDirection == null) {
            // The when covers both Ltr and Rtl, which is all of LayoutDirection, so it needs no
            // else branch.
            when (direction) {
                LayoutDirection.Ltr -> 1
                LayoutDirection.Rtl -> 2
            }
        } else {
            textDirection.value
        }
    } else {
        when (direction) {
            LayoutDirection.Ltr -> 4
            LayoutDirection.Rtl -> 5
        }
    }

    // Text align, platform style, line height style, line break and hyphens are copied as they
    // are, with no defaults; line height, indent and text motion fall back when unset.
    return ParagraphStyle(
        style.textAlign,
        TextDirection(resolvedDirection),
        if (style.lineHeight.isUnspecified) ParagraphStyleDefaults.DefaultLineHeight else style.lineHeight,
        style.textIndent ?: TextIndent.None,
        style.platformStyle,
        style.lineHeightStyle,
        style.lineBreak,
        style.hyphens,
        style.textMotion ?: TextMotion.Default
    )
}
