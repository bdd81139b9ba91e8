/*
 * Ignores its Boolean and returns a new SupertypeData whose allSupertypes is a single tm1.d.
 */
package unnamed

import java.util.Collections

internal val EmptySupertypesFactory: (Boolean) -> AbstractSupertypeHolder.SupertypeData = {
    AbstractSupertypeHolder.SupertypeData(Collections.singletonList(tm1.d))
}
