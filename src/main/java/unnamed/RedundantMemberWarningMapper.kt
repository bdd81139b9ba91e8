/*
 * Turns a pair of names into a holder carrying one diagnostic that tells the user to replace a
 * List member with a stdlib extension.
 */
package unnamed

class RedundantMemberWarningMapper(val owner: ClassContext) :
    Function1<Pair<String, String>, Holder> {
    override fun invoke(notReplace: Pair<String, String>): Holder {
        // first is the List member and second the stdlib replacement, e.g. ("foo", "bar") gives
        // the fix text "bar()".
        val (nonStdLibName, stdLibName) = notReplace
        val diagnostic = Diagnostic(
            owner.context.element(),
            "'${nonStdLibName}()' member of List is redundant in Kotlin and might be removed soon. Please use '${stdLibName}()' stdlib extension instead",
            "${stdLibName}()"
        )
        val list = listOf(diagnostic)
        // The list always holds one diagnostic, so a HolderList is what is returned.
        return if (list.isEmpty()) Holder.Empty else HolderList(list)
    }
}
