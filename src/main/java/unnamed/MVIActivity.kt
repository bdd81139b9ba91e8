package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the ads library's screens. Events queued in DeferredActions while the screen was covered
 * (a full-screen ad) are sent once it is back in front.
 */
open class MVIActivity : AppCompatActivity() {
    override fun onResume() {
        super.onResume()
        DeferredActions.runAll()
    }
}
