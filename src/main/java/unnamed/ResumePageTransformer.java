package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ixtevik.curriculo.ui.resume.view.fragments.ResumeModelsFragment;

public final class ResumePageTransformer implements ViewPager2.g {

    public final ViewPager2 pager;

    public ResumePageTransformer(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    /**
     * The offset scales linearly with position: 0 leaves the page in place, 0.5 shifts it by half
     * the dimension, and -1 shifts it by minus the full dimension.
     */
    @Override
    public final void a(float position, View page) {
        int i = ResumeModelsFragment.DEFAULT_TYPE;
        ViewPager2 pager = this.pager;
        Intrinsics.d(pager, "$this_apply");
        float offset = pager.getResources().getDimension(2131166065) * position;
        page.setTranslationX(offset);
    }
}
