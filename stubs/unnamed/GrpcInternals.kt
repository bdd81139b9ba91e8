// Stands for the internals of gRPC (as bundled with Firestore: managed channels, calls, status), under the
// other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

interface Instrumented<T>

interface ChannelLog

interface RpcMethod<RequestT, ResponseT>

interface RpcCall<RequestT, ResponseT>

class RpcCallImpl<RequestT, ResponseT>(
    method: RpcMethod<RequestT, ResponseT>,
    executor: Executor?,
    callSettings: CallSettings,
    a: Any?,
    b: Any?,
    c: Any?,
) : RpcCall<RequestT, ResponseT>

class CallSettings {
    @JvmField
    val executor: Executor? = null
}

enum class ConnectivityStatus { IDLE }

class RpcStatus {
    fun withDescription(description: String): RpcStatus = this

    companion object {
        @JvmField
        val SHUTDOWN = RpcStatus()
    }
}

abstract class ManagedChannelBase {
    abstract fun getAuthority(): String?
    abstract fun getChannelLogger(): ChannelLog?
    abstract fun <RequestT, ResponseT> newCall(
        method: RpcMethod<RequestT, ResponseT>,
        callSettings: CallSettings
    ): RpcCall<RequestT, ResponseT>
    @Throws(InterruptedException::class)
    abstract fun awaitTermination(time: Long, unit: TimeUnit): Boolean
    abstract fun getState(): ConnectivityStatus
    abstract fun shutdown(): ManagedChannelBase
    abstract fun shutdownNow(): ManagedChannelBase
}

interface c40

class nc2 {
    constructor(name: c40?, value: String)

    constructor(name: String, value: String)

    companion object {
        @JvmField
        val g: c40? = null

        @JvmField
        val e: c40? = null
    }
}

abstract class ib2 {
    @JvmField
    val a: c40? = null

    companion object {
        @JvmField
        val h: ib2? = null
    }
}
