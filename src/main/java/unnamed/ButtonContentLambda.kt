/*
 * Composable content lambda for a button row that draws the stored text in the stored color and
 * font family, with FontWeight.Strong and an 18 sp size passed through TextScaling.scaledFontSize.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily

class ButtonContentLambda(
    val text: String,
    val color: Long,
    val textStyle: FontFamily,
    val changed: Int
) : Function3<ButtonRowScope, Composer, Int, Unit>, LambdaBase(3) {
    override fun invoke(buttonScope: ButtonRowScope, composer: Composer, num: Int) {
        // When the masked change flags equal 16 and the composer is skipping, the previous output
        // is reused and nothing is rendered again.
        if ((num and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val fontWeight = FontWeight.Strong
            val fontSize = TextScaling.scaledFontSize(TextUnits.sp(18), composer)
            // Only the text and the built style are supplied; the low bits of changed are
            // forwarded, and the remaining arguments are left null or zero.
            TextComponent.render(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyle(color, fontSize, fontWeight, textStyle, null, 16777176),
                composer,
                changed and 0xE,
                0,
                65534
            )
        }
    }
}
