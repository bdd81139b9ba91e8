/*
 * Sets the helper's i_3 field to null when the animation ends. Android also calls onAnimationEnd
 * after a cancel, so the field is cleared either way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SearchBarAnimatorListener2 extends AnimatorListenerAdapter {
    public final com.google.android.material.search.b helper;

    public SearchBarAnimatorListener2(com.google.android.material.search.b bVar) {
        this.helper = bVar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        this.helper.i_3 = null;
    }
}
