/*
 * Runs in Robolectric and checks that a ContextBottomSheet built with two options lists them
 * vertically. It also checks that a tap on an option hands that option's id to optionListener, and
 * that the title view stays hidden when the builder is given no title.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.ixtevik.curriculo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContextBottomSheetTest {
    @Test
    fun tappedOptionReachesTheListener() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // host the sheet.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<Int>()
        ContextBottomSheet.Builder(activity, activity.supportFragmentManager).apply {
            addOption(1, R.drawable.ic_camera_full, -1, "Câmera")
            addOption(3, R.drawable.ic_delete_themed, activity.getColor(R.color.colorError), "Remover foto")
            optionListener = { picked.add(it.id) }
        }.show()
        // The sheet is looked up only after the main looper is idled, so whatever show() queued on
        // it has run.
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("sheet") as ContextBottomSheet
        val options = sheet.binding.optionsContainer
        assertEquals(LinearLayout.VERTICAL, options.orientation)
        assertEquals(2, options.childCount)
        // Child 1 is the second option, the one added with id 3, so the listener must have
        // received exactly [3].
        options.getChildAt(1).performClick()
        assertEquals(listOf(3), picked)
        assertEquals(View.GONE, sheet.binding.titleText.visibility)
    }
}
