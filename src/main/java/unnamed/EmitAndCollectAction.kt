/*
 * Read callback that records each value on the composition handle and, when a collector set is
 * given, also adds the value to it.
 */
package unnamed

class EmitAndCollectAction(
    val channel: CompositionHandle,
    val collector: ObjectSet<Any?>?,
) : Function1<Any?, Unit>, LambdaBase(1) {
    override fun invoke(value: Any?) {
        this.channel.recordRead(value)
        this.collector?.add(value)
    }
}
