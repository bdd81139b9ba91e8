/*
 * Base for loader managers. create builds a vc3 from a LifecycleOwner and its ViewModelStore, so
 * the owner must also implement ViewModelStoreOwner, or the cast throws ClassCastException. a
 * declares the callbacks that create a loader and are told when it finishes or resets.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.content.Loader;

import android.os.Bundle;

public abstract class uc3 {
    public abstract Loader b(int id, a callbacks);

    public static vc3 create(LifecycleOwner owner) {
        return new vc3(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    public interface a<D> {
        void onLoadFinished(Loader<D> loader, D d);

        void onLoaderReset(Loader<D> loader);

        Loader<D> onCreateLoader(int id, Bundle bundle);
    }
}
