/*
 * View binding whose root is the CoordinatorLayout passed to the constructor; getRoot returns that
 * same layout, and no other views are bound.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorRootHolder implements ViewBinding {
    public final CoordinatorLayout coordinator;

    public CoordinatorRootHolder(CoordinatorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.coordinator;
    }
}
