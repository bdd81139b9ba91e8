/*
 * Predicate over navigation destinations that is true when the destination's id is not contained
 * in owner.l.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import kotlin.jvm.functions.Function1

class UnvisitedFilter(
    private val owner: NavController,
) : Function1<NavDestination, Boolean> {
    override fun invoke(destination: NavDestination): Boolean =
        destination.id !in owner.l
}
