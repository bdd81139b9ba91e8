package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorRootHolder implements RootViewBinding {
    public final CoordinatorLayout coordinator;

    public CoordinatorRootHolder(CoordinatorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override // unnamed.RootViewBinding
    public final View getRoot() {
        return this.coordinator;
    }
}
