/*
 * Static helpers that convert packed sp values to pixels and back to packed sizes, using a
 * nonlinear font-scale converter when one applies. They also write an entry at zero, join four
 * strings and forward an exception.
 */
package unnamed

object UnitConverters {
    @JvmStatic
    fun toPixels(density: DensitySource, packed: Long): Float {
        check(TextUnitCheck.matches(TextUnitUtils.type(packed), 4294967296L)) { "Only Sp can convert to Px" }
        // Below minScale, or with linearOnly set, scaling is a plain product: a value of 14 at
        // fontScale 1.5 gives 21.
        if (!(density.fontScale() >= ScaleConverters.minScale) || (FontScaleSettings.linearOnly.value as Boolean)) {
            return TextUnitUtils.value(packed) * density.fontScale()
        }
        // With no converter for this scale, it falls back to the same linear product.
        val converter = ScaleConverters.forScale(density.fontScale())
            ?: return TextUnitUtils.value(packed) * density.fontScale()
        return converter.toScaled(TextUnitUtils.value(packed))
    }

    @JvmStatic
    fun toPackedSize(p: ScaleSource, sp: Float): Long {
        // Inverse of toPixels: the linear case divides, so 21 at scale 1.5 gives 14.
        if (!(p.scaleFactor() >= ScaleConverters.minScale) || (FontScaleSettings.linearOnly.value as Boolean)) {
            val dp = sp / p.scaleFactor()
            return PackedUnits.fromFloat(dp)
        }
        val converter = ScaleConverters.forScale(p.scaleFactor())
            ?: return PackedUnits.fromFloat(sp / p.scaleFactor())
        val dp = converter.fromScaled(sp)
        return PackedUnits.fromFloat(dp)
    }

    @JvmStatic
    fun putAtZero(sink: EntrySink, entry: EntryGroup.Entry) {
        sink.put(entry, 0, 0)
    }

    @JvmStatic
    fun appendAll(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder {
        return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
    }

    @JvmStatic
    fun forwardException(e: Exception, target: com.inmobi.media.gl) {
        target.a(com.inmobi.media.hm(e))
    }
}
