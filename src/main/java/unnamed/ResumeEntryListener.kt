package unnamed

/**
 * A screen whose list rows open options for their entry.
 */
interface ResumeEntryListener {
    fun showItemOptions(item: Experience)
}
