/*
 * One Runnable class that runs one of several unrelated actions, chosen by the type code given at
 * construction, on a target cast to whatever that code expects. Code 1 has no case of its own and
 * falls to the default, as do any codes other than 0, 2 and 3.
 */
package unnamed;

import android.animation.AnimatorSet;

import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.util.Util;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int type;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0: {
                androidx.camera.view.d previewImpl = (androidx.camera.view.d) target;
                androidx.camera.view.c.a listener = previewImpl.f;
                if (listener != null) {
                    ((PreviewSurfaceListener) listener).a();
                    // Clearing the field after the call means a later run with the same target
                    // finds null and does nothing.
                    previewImpl.f = null;
                    return;
                }
                return;
            }
            case 2: {
                com.google.android.material.search.g helper = (com.google.android.material.search.g) target;
                AnimatorSet animatorSet = helper.c(true);
                // The listener is attached before start so that it is in place for the whole
                // animation.
                animatorSet.addListener(new com.google.android.material.search.c(helper));
                animatorSet.start();
                return;
            }
            case 3: {
                TransactionRunner.c((TransactionRunner) target);
                return;
            }
            // The default casts the target to RuntimeException, so a target of any other type
            // throws ClassCastException here.
            default: {
                Util.a((RuntimeException) target);
                return;
            }
        }
    }
}
