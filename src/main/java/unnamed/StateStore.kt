/*
 * A value source that also exposes effects and can take snapshots of itself.
 */
package unnamed

interface StateStore<State : Any> : ValueSource<State> {

    val effects: EffectSource

    fun snapshot(): StateStore<State>
}
