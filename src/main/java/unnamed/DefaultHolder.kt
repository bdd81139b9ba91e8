/*
 * Holds one shared DefaultJson built from JsonSettings(0), created on first access.
 */
package unnamed

object DefaultHolder {
    val defaultInstance = DefaultJson(JsonSettings(0))
}
