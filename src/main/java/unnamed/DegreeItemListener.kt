package unnamed

/**
 * Told when a row of the academic degree list is tapped.
 */
interface DegreeItemListener {
    fun onItemClick(item: Experience)
}
