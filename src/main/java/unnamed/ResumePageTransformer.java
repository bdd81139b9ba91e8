/*
 * Shifts each ViewPager2 page horizontally by a dimension resource times its position; with a 16px
 * dimension, the page at -1 moves -16px and the current page stays put.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ResumePageTransformer implements ViewPager2.PageTransformer {

    public final ViewPager2 pager;

    public ResumePageTransformer(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public final void transformPage(View page, float position) {
        ViewPager2 pager = this.pager;
        float offset = pager.getResources().getDimension(2131166065) * position;
        page.setTranslationX(offset);
    }
}
