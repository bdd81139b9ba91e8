/*
 * Coroutine subclass built from a parent context and a channel that also implements rm4,
 * overriding its completion and failure hooks.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ActorCoroutine<E>(
    parentContext: CoroutineContext,
    channel: t10
) : ne0(parentContext, channel), rm4<E> {
    override fun a(): Boolean {
        return super.a()
    }

    override fun l0(value: Unit) {
        pf5.a.a(f)
    }

    override fun k0(cause: Throwable, handled: Boolean) {
        // kw0.a receives the cause only when f.m rejects it and it was not already handled.
        if (!f.m(cause) && !handled) {
            kw0.a(e, cause)
        }
    }
}
