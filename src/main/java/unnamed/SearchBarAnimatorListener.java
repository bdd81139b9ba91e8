/*
 * Animator callback that hides the search bar as soon as the animation starts, keeping its layout
 * space, and sets field f of the given search behavior object to false when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;

public final class SearchBarAnimatorListener extends AnimatorListenerAdapter {
    public final SearchBar searchBar;
    public final com.google.android.material.search.b searchBehavior;

    public SearchBarAnimatorListener(com.google.android.material.search.b searchBehavior, SearchBar searchBar) {
        this.searchBehavior = searchBehavior;
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        searchBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        searchBehavior.f = false;
    }
}
