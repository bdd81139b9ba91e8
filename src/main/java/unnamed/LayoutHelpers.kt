/*
 * Independent helpers for bit packing, hex encoding, picking a text line at a boundary offset,
 * finding an activity's root view, hashing a descriptor and yielding a coroutine to its
 * dispatcher.
 */
package unnamed

import android.app.Activity
import android.text.Layout
import android.view.View
import android.view.Window

/**
 * Puts first in the upper 32 bits and second in the lower 32, the layout IntSize unpacks. Masking
 * stops a negative second from overwriting first, so (1, -1) gives 0x00000001FFFFFFFF.
 */
fun packIntPair(first: Int, second: Int): Long {
    val companionRef = yo2.c
    return (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}

/**
 * Each byte becomes two lowercase hex digits, negatives included, so the bytes 10 and -1 give
 * "0aff".
 */
fun toHexString(bytes: ByteArray): String {
    val buffer = StringBuffer()
    for (b in bytes) {
        buffer.append(String.format("%02x", b))
    }
    return buffer.toString()
}

/**
 * Only offsets exactly on a line's start or end are adjusted: at a start, preferPreviousLine steps
 * back one line, and at an end, not preferring steps forward one. Offsets at or below 0 give 0,
 * and offsets at or past the text length give the last line.
 */
fun getLineIndexForOffset(layout: Layout, offset: Int, preferPreviousLine: Boolean): Int {
    if (offset <= 0) return 0
    if (offset >= layout.text.length) return layout.lineCount - 1
    var lineForOffset = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(lineForOffset)
    val lineEnd = layout.getLineEnd(lineForOffset)
    return if (lineStart != offset && lineEnd != offset) lineForOffset else if (lineStart == offset) {
        if (preferPreviousLine) --lineForOffset else lineForOffset
    } else {
        if (preferPreviousLine) lineForOffset else ++lineForOffset

    }
}

/**
 * Returns null for a null activity, a null window or any exception thrown while reading the decor
 * view.
 */
fun getRootDecorView(activity: Activity?): View? {
    return if (activity == null) null else try {
        val window: Window = activity.window ?: return null
        window.decorView.rootView
    } catch (e: Exception) {
        null
    }
}

/**
 * Folds values together with multiplier 31: the descriptor's i() and the type parameters' content
 * hash, then every element's i() (null counts as 0), then every element's kind.
 */
fun computeTypeHash(descriptor: ig5, typeParams: Array<ig5>): Int {
    val baseHash = descriptor.i().hashCode() * 31 + typeParams.contentHashCode()
    var remaining = descriptor.d()
    var namesHash = 1
    while (remaining > 0) {
        val count = descriptor.d()
        val nextRemaining = remaining - 1
        // count - remaining counts upward, so with d() = 3 the elements g(0), g(1) and g(2) are
        // visited in order.
        val element = descriptor.g(count - remaining)
        val base = namesHash * 31
        val s = element.i()
        val elementHash: Int
        var scratch = 0
        elementHash = if (s == null) scratch else s.hashCode()
        val combined = base + elementHash
        scratch = nextRemaining
        namesHash = combined
        remaining = scratch
    }

    var kindsRemaining = descriptor.d()
    var kindsHash = 1
    while (kindsRemaining > 0) {
        val kindCount = descriptor.d()
        val nextKindsRemaining = kindsRemaining - 1
        val kind = descriptor.g(kindCount - kindsRemaining).kind
        kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
        kindsRemaining = nextKindsRemaining
    }
    return (baseHash * 31 + namesHash) * 31 + kindsHash
}

/**
 * Returns Unit at once unless the intercepted continuation is an rb1. Otherwise it dispatches that
 * continuation again and returns COROUTINE_SUSPENDED or Unit, depending on which branch below
 * runs.
 */
fun yieldToDispatcher(continuation: _a_______________________): Any {
    val context = continuation.context
    cx5.t(context)
    val intercepted = ww0.g(continuation)
    val dispatched = intercepted as? rb1
    val result: Any
    if (dispatched == null) {
        result = Unit
    } else {
        val dispatcher = dispatched.f
        // When J0 accepts the original context, the continuation goes straight to I0 and the call
        // suspends.
        if (dispatcher.J0(context)) {
            dispatched.h = Unit
            dispatched.e = 1
            dispatcher.I0(context, dispatched)
            result = pw0.COROUTINE_SUSPENDED
        } else {
            val yieldContext = ku6()
            val combinedContext = context.x0(yieldContext)
            dispatched.h = Unit
            dispatched.e = 1
            dispatcher.I0(combinedContext, dispatched)
            if (yieldContext.d) {
                // The dispatcher did not take the task, so run it on the current event loop.
                val eventLoop = t66.a()
                val queue = eventLoop.g
                if (queue != null && !queue.isEmpty()) {
                    if (eventLoop.N0()) {
                        dispatched.h = Unit
                        dispatched.e = 1
                        eventLoop.L0(dispatched)
                        result = pw0.COROUTINE_SUSPENDED
                    } else {
                        eventLoop.M0(true)
                        try {
                            dispatched.run()
                            while (eventLoop.P0()) {
                            }
                        } catch (e: Throwable) {
                            try {
                                dispatched.h(e, null)
                            } catch (e1: Throwable) {
                                eventLoop.K0(true)
                                throw e1
                            }
                        }
                        // Reached after success and after a handled failure, and the rethrow path
                        // calls K0(true) itself, so every path after M0(true) ends with K0(true).
                        eventLoop.K0(true)
                        result = Unit
                    }
                } else {
                    result = Unit
                }
            } else {
                result = pw0.COROUTINE_SUSPENDED
            }
        }
    }
    if (result === pw0.COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}
