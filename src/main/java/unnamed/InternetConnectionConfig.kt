package unnamed

import android.app.Activity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ixtevik.curriculo.R

/** What the ads library's no-connection screen shows: its texts, images, colours and font. */
object InternetConnectionConfig {
    val drawableResId: Int = R.drawable.ic_no_connection
    val loadingResId: Int = R.drawable.ic_loading_connection
    val title: String = "Sem conexão com a internet"
    val message: String = "Verifique sua conexão e tente novamente."
    val okButtonText: String = "Tentar novamente"
    val settingsButtonText: String = "Configurações de Wi-Fi"
    val backgroundColor: Color = Color.White
    val primaryColor: Color = Color(0xFF1565C0)
    val titleTextColor: Color = Color(0xFF212121)
    val messageTextColor: Color = Color(0xFF616161)
    val buttonTextColor: Color = Color.White
    val fontFamily: FontFamily = FontFamily.Default
}

/** The status bar takes the screen's background colour. */
fun prepareWindow(activity: Activity) {
    activity.window.statusBarColor = InternetConnectionConfig.backgroundColor.toArgb()
}

/** Sizes of the no-connection screen, unscaled. */
fun scaledDp(value: Int): Dp = value.dp

fun scaledSp(value: TextUnit): TextUnit = value
