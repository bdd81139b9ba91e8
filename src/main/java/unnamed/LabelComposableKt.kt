/*
 * Composable text label that turns the integer size into a font size and reads its default color
 * and font family from the locals held by ColorsLocalHolder and FontsLocalHolder.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun LabelText(label: String,
              size: Int,
              modifier: hr3 = hr3.a.a,
              fontWeight: z02 = z02.i,
              textAlign: Int = 5,
              color: Long = ColorsLocalHolder.instance.current.textColor) {
    val fontSize = TextSizeConverter.toTextSize(r26.k(size))
    val style = t56(color = color, fontWeight = fontWeight, textAlign = r36(textAlign))
    c56.b(
        text = label,
        modifier = modifier,
        fontSize = fontSize,
        fontFamily = FontsLocalHolder.instance.current.fontFamily,
        style = style
    )
}
