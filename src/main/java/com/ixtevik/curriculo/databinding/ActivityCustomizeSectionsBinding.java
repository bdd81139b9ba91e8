/*
 * Wraps activity_customize_sections, whose root is the fragment container itself. The binding
 * therefore has no child fields, and getRoot returns the container typed as FragmentContainerView.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.ixtevik.curriculo.R;

/**
 * Binding of activity_customize_sections: the host of the customize-sections navigation graph.
 */
public final class ActivityCustomizeSectionsBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    private ActivityCustomizeSectionsBinding(final FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static ActivityCustomizeSectionsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomizeSectionsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root, not the parent. The
        // parent, when given, only supplies layout params, and the root is attached by addView
        // below when requested.
        final View root = inflater.inflate(R.layout.activity_customize_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityCustomizeSectionsBinding((FragmentContainerView) root);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
