package unnamed

import android.view.MotionEvent
import androidx.compose.ui.util.packFloats

/**
 * Helper functions for raw position packing.
 */
object RawPositionHelper {

  /**
   * Packs raw X and Y coordinates from a MotionEvent pointer into a single Long.
   *
   * @param event The MotionEvent containing the pointer data.
   * @param index The pointer index.
   * @return A Long containing packed raw X and Y coordinates.
   */
  fun packRawPosition(event: MotionEvent, index: Int): Long =
    packFloats(event.getRawX(index), event.getRawY(index))

}
