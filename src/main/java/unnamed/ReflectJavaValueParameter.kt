/*
 * Describes one value parameter read by reflection: its type, annotations, optional name and
 * vararg flag. Annotation lookups go to the stored annotation array.
 */
package unnamed

class ReflectJavaValueParameter(
        private val type: ReflectType,
        reflectAnnotations: Array<Annotation>,
        private val name: String?,
        override val isVararg: Boolean
) : ReflectJavaElement(), JavaValueParameter {
    private val reflectAnnotations = reflectAnnotations

    override fun findAnnotation(fqName: FqName): JavaAnnotation? {
        return reflectAnnotations.findAnnotation(fqName)
    }

    override val annotations: Collection<JavaAnnotation>
        get() = reflectAnnotations.getAnnotations()

    override fun G() {}

    override fun getName(): Name? {
        // A null name stays null; any other name is wrapped as an identifier Name.
        return name?.let(Name::identifier)
    }

    override fun getType(): ReflectType = type

    override fun toString(): String {
        // For example, a vararg parameter named xs prints as the class name, then ": vararg xs: ",
        // then the type; an unnamed parameter prints null in place of the name.
        return ReflectJavaValueParameter::class.java.name + ": " +
                (if (isVararg) "vararg " else "") + getName() + ": " + type
    }
}
