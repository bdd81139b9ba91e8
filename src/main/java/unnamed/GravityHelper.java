/*
 * Thin static wrappers over android.view.Gravity: they place a w-by-h object inside a container,
 * optionally offset by xAdj and yAdj, and write the result to outRect, or fit an object to a
 * display area in place, honoring the layout direction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityHelper {

    public static void applyGravity(int gravity, int w, int h, Rect container, int xAdj,
            int yAdj, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, w, h, container, xAdj, yAdj, outRect, layoutDirection);
    }

    public static void applyGravityToRect(int gravity, int w, int h, Rect container, Rect outRect,
            int layoutDirection) {
        Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
    }

    public static void applyGravityDisplay(int gravity, Rect display, Rect inoutObj,
            int layoutDirection) {
        Gravity.applyDisplay(gravity, display, inoutObj, layoutDirection);
    }
}
