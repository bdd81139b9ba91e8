/*
 * Callback that marks the controller as no longer running.
 */
package unnamed

class ControllerFlagReset(val controller: Controller<Any, *>) : Function0<Unit> {
    override fun invoke() {
        controller.isRunning = false
    }
}
