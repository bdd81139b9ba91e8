/*
 * Returns the list given at construction on every call without copying it, so later changes to
 * that list show through.
 */
package unnamed;

import java.util.List;

public final class ConstantListSupplier implements ItemsProvider
{
    public final List items;
    
    public ConstantListSupplier(final List items) {
        this.items = items;
    }
    
    @Override
    public final Object getItems() {
        return this.items;
    }
}
