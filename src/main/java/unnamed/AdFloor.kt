/*
 * Floors that a native ad load steps down through, highest first.
 */
package unnamed

enum class AdFloor {
    HIGH_FLOOR,MID_FLOOR,NO_FLOOR
}
