/*
 * A Tracker.Observer subclass that overrides nothing and adds no state.
 */
package unnamed

class NoOpSubscriber : Tracker.Observer()
