package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A colour resource's value in [context]'s theme. */
object ResourceColors {
    fun getColor(context: Context, @ColorRes id: Int) = ContextCompat.getColor(context, id)
}
