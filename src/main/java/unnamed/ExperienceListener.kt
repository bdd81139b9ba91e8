package unnamed

/**
 * Told when an entry of an experience list asks for its options.
 */
interface ExperienceListener {
    fun showItemOptions(xp: Experience)
}
