/*
 * No-argument function that always returns the receiver given at construction.
 */
package unnamed

class ConstantReceiverLambda(val receiver: Receiver): Function0<Receiver> {
    override fun invoke() = receiver
}
