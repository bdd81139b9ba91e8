/*
 * Holds one shared ki1 instance, built from by5.a and ScaleOneProvider.
 */
package unnamed

object DefaultScaleHolder {
    val defaultScale = ki1(by5.a, ScaleOneProvider)
}
