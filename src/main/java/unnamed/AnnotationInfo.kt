/*
 * Read-only description of one annotation: qualified name, named constant arguments, source and
 * type.
 */
package unnamed

interface AnnotationInfo {
    fun getQualifiedName(): QualifiedName

    fun getArguments(): Map<Name, ConstantValue<*>>
    fun getSource(): SourceElement
    fun getType(): TypeRef
}
