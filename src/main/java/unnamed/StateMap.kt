/*
 * Holds one StateEntry for each StateKey in an enum-keyed map.
 */
package unnamed

import java.util.EnumMap

class StateMap(
    val states: EnumMap<StateKey, StateEntry>,
)
