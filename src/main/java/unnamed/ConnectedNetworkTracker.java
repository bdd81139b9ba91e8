/*
 * Constraint controller for work that needs a connected network. It takes on specs whose required
 * network type is CONNECTED and reports them constrained while the tracked network state is not
 * usable.
 */
package unnamed;

import android.os.Build;

public final class ConnectedNetworkTracker extends ConstraintController {
    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object o) {
        // The cast assumes the tracker supplies NetworkState values; any other type throws
        // ClassCastException.
        NetworkState constraints = (NetworkState) o;
        // from API 26 on the connection must also be validated
        return Build.VERSION.SDK_INT >= 26 ? !(constraints.isConnected && constraints.isValidated) : !constraints.isConnected;
    }

    public ConnectedNetworkTracker(ConstraintTracker tracker) {
        super(tracker);
    }
}
