/*
 * Puts the drawable for icon on a section button; with flag set it clears the tint so the
 * drawable's own colors show, and an animated vector icon starts playing. resetSectionIcon sets
 * the icon with the tint left as it is.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

fun setSectionIcon(button: MaterialButton, icon: Int, flag: Boolean) {
    val theme: Context = button.context
    val drawable: Drawable? = ContextCompat.getDrawable(theme, icon)
    button.icon = drawable
    if (flag) {
        button.iconTint = null
    }
    // Only an AnimatedVectorDrawable is started; any other drawable, or null when the resource
    // can't be loaded, is just set.
    if (drawable is AnimatedVectorDrawable) {
        // Animated icons start 400 ms after posting.
        button.postDelayed({ drawable.start() }, 400L)
    }
}

fun resetSectionIcon(button: MaterialButton, icon: Int) {
    setSectionIcon(button, icon, false)
}
