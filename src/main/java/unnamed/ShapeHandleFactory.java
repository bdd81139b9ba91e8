/*
 * Declares creating a ShapeHandle from seven floats, testing a handle, and positioning one inside
 * a crop rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface ShapeHandleFactory {

    ShapeHandle createHandle(float radius, float rotation, float cornerRadius, float spacing, float cornerSize, float rectHeight, float roundedness);

    boolean containsHandle(ShapeHandle handle);

    void positionHandle(RectF cropRect, float offset, ShapeHandle handle);
}
