package unnamed;

import android.os.Bundle;

public abstract class uc3 {
    public abstract tc3 b(int id, a callbacks);

    /**
     * owner must also be an xm6, since that cast supplies the view model store.
     */
    public static vc3 create(w93 owner) {
        return new vc3(owner, ((xm6) owner).getViewModelStore());
    }

    public interface a<D> {
        void onLoadFinished(tc3<D> loader, D d);

        void onLoaderReset(tc3<D> loader);

        tc3<D> onCreateLoader(int id, Bundle bundle);
    }
}
