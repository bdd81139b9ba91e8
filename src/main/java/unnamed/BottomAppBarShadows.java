package unnamed;

import android.graphics.Color;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarShadows {
  /**
   * Removes the ambient shadow from a BottomAppBar
   */
  public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
    // This View method is only available from API level 28.
    bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
  }
}
