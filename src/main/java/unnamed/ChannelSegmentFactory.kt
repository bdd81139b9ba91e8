/*
 * Wraps a segment constructor as a function reference, so one shared instance can be passed
 * wherever a Function2 is needed that maps an id and a previous segment to a new segment.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ChannelSegmentFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
    companion object {
        @JvmField
        val CREATE_SEGMENT = ChannelSegmentFactory(
            2,
            ChannelSegments::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }

    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
        ChannelSegments.nullSegment
        // The previous segment must carry a channel or the !! throws; the new segment reuses that
        // channel and gets 0 as its last argument.
        val channel = prev.channel!!
        return ChannelSegment(id, prev, channel, 0)
    }
}
