package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The core library's colours for its Compose screens. */
class CoreColors(val background: Color, val onBackground: Color, val systemBarsColor: Color)

/** The core library's type: the font family its screens write in. */
class AppTypography(val fontFamily: FontFamily)

val LocalColorScheme = staticCompositionLocalOf {
    CoreColors(background = Color.White, onBackground = Color(0xFF212121), systemBarsColor = Color.White)
}

val LocalTypography = staticCompositionLocalOf { AppTypography(FontFamily.Default) }

/** The core library's Compose theme, with the typography it is given. */
@Composable
fun AppTheme(typography: AppTypography, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTypography provides typography, content = content)
}

object AppTheme {
    val colors: CoreColors
        @Composable get() = LocalColorScheme.current
    val typography: AppTypography
        @Composable get() = LocalTypography.current
}
