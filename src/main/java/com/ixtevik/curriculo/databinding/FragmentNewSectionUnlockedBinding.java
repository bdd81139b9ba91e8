/*
 * Binds the two buttons of fragment_new_section_unlocked, close and start rewarded section, so the
 * code that holds the binding can wire their clicks. The one-argument inflate delegates with no
 * parent; the three-argument one inflates, attaches on request and gives the LinearLayout root to
 * the private constructor.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.curriculo.R;

/**
 * Binding of fragment_new_section_unlocked.
 */
public final class FragmentNewSectionUnlockedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btClose;
    public final MaterialButton btStartRewardedSection;

    private FragmentNewSectionUnlockedBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an absent id, so these fields are set only if the layout
        // defines both ids.
        this.btClose = rootView.findViewById(R.id.btClose);
        this.btStartRewardedSection = rootView.findViewById(R.id.btStartRewardedSection);
    }

    public static FragmentNewSectionUnlockedBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewSectionUnlockedBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_new_section_unlocked, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException; the
        // one-argument inflate avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentNewSectionUnlockedBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
