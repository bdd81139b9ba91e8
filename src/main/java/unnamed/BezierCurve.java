/*
 * Groups two control points and a vertex as mutable PointF objects; the references are final but
 * their x and y can still change.
 */
package unnamed;

import android.graphics.PointF;

public final class BezierCurve {
  public final PointF controlPoint1;
  public final PointF controlPoint2;
  public final PointF vertex;

  public BezierCurve() {
    controlPoint1 = new PointF();
    controlPoint2 = new PointF();
    vertex = new PointF();
  }

  /**
   * Stores the given points by reference, so later edits to them show up in this curve.
   */
  public BezierCurve(PointF controlPoint1,
      PointF controlPoint2, PointF vertex) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

  @Override
  public String toString() {
    // Prints the vertex first, e.g. v=1.00,2.50 cp1=0.00,0.00 cp2=3.00,4.00, with the default
    // locale's decimal separator.
    return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x,
        controlPoint2.y);
  }
}
