/*
 * Inflates activity_view_resume, whose root is itself a FragmentContainerView, and keeps a typed
 * reference to the navHostFragment view found in it. The static inflate creates the tree with no
 * parent and the constructor resolves that view once.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevik.curriculo.R;

/**
 * View binding of activity_view_resume, a host of the view-resume navigation graph.
 */
public final class ActivityViewResumeBinding implements ViewBinding {
    private final FragmentContainerView rootView;
    public final FragmentContainerView navHostFragment;

    private ActivityViewResumeBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
        // View.findViewById also checks the root itself, so if the root carries this id the field
        // is the root; an id absent from the tree gives null.
        this.navHostFragment = rootView.findViewById(R.id.navHostFragment);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static ActivityViewResumeBinding inflate(LayoutInflater inflater) {
        return new ActivityViewResumeBinding((FragmentContainerView) inflater.inflate(R.layout.activity_view_resume, null, false));
    }
}
