/*
 * Holds a shared default font family and a Resolver contract that maps family, weight, style and
 * synthesis to a ResolvedFont.
 */
package unnamed

abstract class FontFamilies {
    companion object {
        @JvmField
        val Default = SystemDefaultFontFamily()

        init {
            // instances are created but not kept
            NamedFontFamily("sans-serif", "FontFamily.SansSerif")
            NamedFontFamily("serif", "FontFamily.Serif")
            NamedFontFamily("monospace", "FontFamily.Monospace")
            NamedFontFamily("cursive", "FontFamily.Cursive")
        }
    }

    interface Resolver {
        /**
         * style and synthesis are passed as plain Int values.
         */
        fun resolve(fontFamily: FontFamilies, fontWeight: FontWeightSpec, style: Int, synthesis: Int): ResolvedFont
    }
}
