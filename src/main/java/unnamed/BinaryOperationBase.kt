/*
 * Routes the final apply call straight to the abstract onApply hook that subclasses implement.
 */
package unnamed

abstract class BinaryOperationBase : DrawStyle() {
	final override fun apply(first: CallableMember, second: CallableMember) {
		this.onApply(first, second)
	}
	abstract fun onApply(first: CallableMember, second: CallableMember)
}
