/*
 * A star projection of out variance whose type is the builtins' nullable Any; refine returns this
 * instance unchanged.
 */
package unnamed

class OutProjection constructor(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {
    /** @see [TypeProjectionBase.isStarProjection] */
    override val isStarProjection: Boolean
        get() = true

    /** @see [TypeProjectionBase.projectionKind] */
    override val projectionKind: Variance
        get() = Variance.OUT_VARIANCE

    /** @see [TypeProjectionBase.type] */
    override val type: KotlinType

    /** @see [TypeProjectionBase.refine] */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) = this

    init {
        // Assigns the abstract type once, at construction.
        type = kotlinBuiltIns.nullableAnyType
    }
}
