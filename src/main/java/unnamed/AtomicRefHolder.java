/*
 * Groups three AtomicReferences, for a config, a state and a callback, which start empty and can
 * be set and read atomically across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefHolder {
    public final AtomicReference<SdkConfig> configRef = new AtomicReference<>();
    public final AtomicReference<SdkState> stateRef = new AtomicReference<>();
    public final AtomicReference<com.vungle.warren.e0> callbackRef = new AtomicReference<>();
}
