/*
 * Sets a composable as the activity's whole content through the Compose activity extension.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

object ActivityContent {
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) {
        activity.setContent(content = content)
    }
}
