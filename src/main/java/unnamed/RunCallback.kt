package unnamed

/**
 * Runs the owner's current callback each time it is invoked.
 */
class RunCallback(val owner: CallbackHolder): Function0<Unit> {
    override fun invoke() {
        owner.callback.run()
    }
}
