/*
 * Implements three unrelated callback interfaces in one object: a Boolean predicate, a toggle that
 * writes FeatureFlags.enabledFlag, and a factory that builds a g_2 from a Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

/**
 * Callback implementations gathered in one class.
 */
public final class CompositeCallbacks implements
        g_2.a,
        com.facebook.internal.l.a,
        ObjectPredicate {

    @Override
    public final boolean test(Object value) {
        // Casts the argument to Boolean, so any other type throws ClassCastException.
        return InAppMessageStreamManager.z((Boolean) value);
    }

    @Override
    public final void c(boolean enabled) {
        FeatureRegistry instance = FeatureRegistry.INSTANCE;
        if (enabled) {
            FeatureFlags.enabledFlag.set(true);
        } else {
            FeatureFlags.enabledFlag.set(false);
        }
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.aj.c(bundle);
    }
}
