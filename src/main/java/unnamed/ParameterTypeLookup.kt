/*
 * Maps a member to the type of its parameter at parameter's index.
 */
package unnamed

class ParameterTypeLookup(val parameter: ValueParameter) : Function1<CallableMember, TypeRef?> {
    override fun invoke(p1: CallableMember): TypeRef? =
        p1.getValueParameters()[parameter.getIndex()].getType()
}
