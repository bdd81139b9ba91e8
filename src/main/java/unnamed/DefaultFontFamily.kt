/*
 * Subclass of y16 whose only added behavior is the fixed text "FontFamily.Default".
 */
package unnamed

class DefaultFontFamily : y16() {
    override fun toString() = "FontFamily.Default"
}
