/*
 * Declares the camera operations a caller can run, with DEFAULT as a do-nothing implementation:
 * its setters ignore their arguments, and both fetch methods return an already completed future.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public interface CameraControls {
    CameraControls DEFAULT = new CameraControls() {
        @Override
        public final ListenableFuture<h90> fetchConfig() {
            // Each call builds a new h90.a, so no two results share an instance.
            return Futures.immediateFuture(new h90.a());
        }

        @Override
        public final void setZoom(int value) {
        }

        @Override
        public final void setTargets(ArrayList arrayList) {
        }

        @Override
        public final ListenableFuture<h90> fetchState() {
            return Futures.immediateFuture(new h90.a());
        }

        @Override
        public final void applyModes(boolean z, boolean z2) {
        }
    };

    interface Listener {
    }

    final class OperationException extends Exception {
    }

    void applyModes(boolean profilingMode, boolean debugMode);

    ListenableFuture<h90> fetchConfig();

    ListenableFuture<h90> fetchState();

    void setTargets(ArrayList arrayList);

    void setZoom(int value);
}
