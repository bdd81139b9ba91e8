/*
 * Defers a LocalStore call on a bundle's metadata. The constructor keeps both objects untyped, and
 * get casts them back and passes them to LocalStore.j, so a wrong type fails only when get runs.
 */
package unnamed;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

public final class BundleLoadSupplier implements Supplier {
    public final Object metadata;
    public final Object store;

    public BundleLoadSupplier(Object localStore, Object bundleMetadata) {
        this.store = localStore;
        this.metadata = bundleMetadata;
    }

    @Override // com.google.firebase.firestore.util.Supplier
    public final Object get() {
        return LocalStore.j((LocalStore) this.store, (BundleMetadata) this.metadata);
    }
}
