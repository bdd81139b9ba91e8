package unnamed

class PropertyImpl<V>(
    container: DeclarationContainer,
    descriptor: PropertyDescriptor
) : ReadOnlyPropertyImpl<V>(container, descriptor), MutableReflectProperty {
    /**
     * With PUBLICATION, concurrent first reads may each build a PropertyGetter, but all callers
     * receive the first stored instance.
     */
    val lazyGetter =
        lazy(LazyThreadSafetyMode.PUBLICATION) { PropertyGetter(this) }

    /**
     * Every read returns the same cached accessor after the first one.
     */
    override val getter: PropertyGetter<V> get() = lazyGetter.value

    class PropertyGetter<R>
    constructor(override val property: PropertyImpl<R>) : ReflectProperty.Accessor<R>(), Function1<R, Unit> {
        override fun invoke(value: R) {
            property.lazyGetter.value.call(value)
        }
    }
}
