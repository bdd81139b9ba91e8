/*
 * Channel in which creating calls is the working path: newCall builds an RpcCallImpl from the
 * method and the settings' executor. getState always reports IDLE, and getAuthority and
 * getChannelLogger return null.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class OobChannel extends ManagedChannelBase implements Instrumented<Object> {
    static {
        Logger.getLogger(OobChannel.class.getName());
    }

    @Override
    public final String getAuthority() {
        return null;
    }

    @Override
    public final ChannelLog getChannelLogger() {
        return null;
    }

    @Override
    public final <RequestT, ResponseT> RpcCall<RequestT, ResponseT> newCall(RpcMethod<RequestT, ResponseT> method, CallSettings callSettings) {
        // The call gets the settings' executor, or null when none is set; the three trailing
        // constructor arguments are passed as null.
        Executor executor = callSettings.executor;
        Executor executor2 = null;
        if (executor != null) {
            executor2 = executor;
        }
        RpcCallImpl<RequestT, ResponseT> call = new RpcCallImpl<>(method, executor2, callSettings, null, null, null);
        return call;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        throw null;
    }

    @Override
    public final ConnectivityStatus getState() {
        return ConnectivityStatus.IDLE;
    }

    @Override
    public final ManagedChannelBase shutdown() {
        RpcStatus.SHUTDOWN.withDescription("OobChannel.shutdown() called");
        throw null;
    }

    @Override
    public final ManagedChannelBase shutdownNow() {
        RpcStatus.SHUTDOWN.withDescription("OobChannel.shutdownNow() called");
        throw null;
    }

    @Override
    public final String toString() {
        MoreObjects.toStringHelper(this);
        throw null;
    }
}
