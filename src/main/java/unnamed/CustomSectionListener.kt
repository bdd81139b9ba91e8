package unnamed

/**
 * Receives taps on the custom-section rows of CustomSectionAdapter.
 */
interface CustomSectionListener {
    fun openCustomSectionEditor(item: CustomSection)
}
