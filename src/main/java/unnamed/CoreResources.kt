package unnamed

import androidx.compose.ui.text.font.FontFamily
import com.ixtevik.curriculo.R

/** The font and image of the core library's screens. */
object CoreResources {
    val fontFamily: FontFamily = FontFamily.Default
    val redirectImage: Int = R.drawable.ic_redirect_core
}
