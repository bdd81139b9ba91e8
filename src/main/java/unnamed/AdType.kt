package unnamed

/**
 * Which splash ad units a launch loads: the default ones, or those of a launch from a push.
 */
sealed interface AdType {
    object Default : AdType

    object Push : AdType
}
