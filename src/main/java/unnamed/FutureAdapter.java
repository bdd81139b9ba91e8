/*
 * Holds one object and serves three unrelated interfaces, each casting that object to the type it
 * expects. The stored object must therefore match whichever method is called, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter implements CallbackFutureAdapter.Resolver, DoubleOperator, com.inmobi.media.y {
    public final Object obj;

    public FutureAdapter(Object obj) {
        this.obj = obj;
    }

    @Override // com.inmobi.media.y
    public final void finish() {
        com.inmobi.media.cx.a((com.inmobi.media.cx) this.obj);
    }

    @Override // unnamed.DoubleOperator
    public final double apply(double d) {
        // Passes the curve's output, with the curve's own min and max, to NumberUtils.clamp.
        ClampedCurve clampedCurve = (ClampedCurve) this.obj;
        return NumberUtils.clamp(clampedCurve.curve.apply(d), clampedCurve.min, clampedCurve.max);
    }

    @Override // unnamed.CallbackFutureAdapter.Resolver
    public final String describe(CallbackFutureAdapter.Completer completer) {
        ListenableFuture future = (ListenableFuture) this.obj;
        // Links the future to the completer on the direct executor, so the hand-off runs on
        // whichever thread completes the future. The returned string labels the result for
        // debugging.
        FutureChains.propagate(false, future, completer, CameraXExecutors.directExecutor());
        return "nonCancellationPropagating[" + future + "]";
    }
}
