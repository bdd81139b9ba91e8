/*
 * Value parameter of a callable: its owner, position, vararg type, default-value and inline flags,
 * and a copy made under a new owner, name and index.
 */
package unnamed

public interface ValueParameter : ParameterDeclaration, VariableDeclaration {
    public fun getContainingDeclaration(): CallableDeclaration
    public fun getVarargType(): TypeRef
    public fun copy(
        newOwner: FunctionDeclaration,
        newName: Name,
        newIndex: Int,
    ): ValueParameter

    /**
     * ParameterTypeLookup uses this index to pick the matching parameter from another member.
     */
    public fun getIndex(): Int

    public fun isCrossInline(): Boolean

    public fun getOriginal(): ValueParameter
    public fun hasDefaultValue(): Boolean

    public fun isNoInline(): Boolean
}
