package unnamed

/**
 * One option of a pop-up picker; the pickers' callers read its text as title.
 */
data class PopUpItem(val text: String) {
    val title: String get() = text
}
