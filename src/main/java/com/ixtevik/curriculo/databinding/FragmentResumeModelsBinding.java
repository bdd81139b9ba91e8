/*
 * Binds the screen that pages through resume models: a toolbar, a ViewPager2, a dots indicator and
 * a choose button. inflate builds the LinearLayout tree and attaches it only if asked, and the
 * private constructor resolves each view once with findViewById.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.ixtevik.curriculo.R;

/**
 * View binding of fragment_resume_models.
 */
public final class FragmentResumeModelsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final ViewPager2 resumeViewPager;
    /**
     * Nothing in this class connects the indicator to resumeViewPager; any pairing is done by the
     * code that holds the binding.
     */
    public final DotsIndicator introIndicator;
    public final MaterialButton buttonChoose;

    private FragmentResumeModelsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.resumeViewPager = rootView.findViewById(R.id.resumeViewPager);
        this.introIndicator = rootView.findViewById(R.id.introIndicator);
        this.buttonChoose = rootView.findViewById(R.id.buttonChoose);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentResumeModelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_resume_models, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentResumeModelsBinding((LinearLayout) root);
    }
}
