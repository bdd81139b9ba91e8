/*
 * Inflates activity_custom_experience into a LinearLayout and keeps its views as fields found once
 * by id: the list, empty state, form parts, buttons, banner, and the Compose and fragment hosts.
 * The two inflate overloads share one path. setViewModel and setLifecycleOwner only store their
 * arguments; nothing here binds views to them.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.curriculo.R;
import unnamed.ExperienceViewModel;

/**
 * Binding of activity_custom_experience, the entries of one custom section; its variable is the entry draft.
 */
public final class ActivityCustomExperienceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView experiencesList;
    public final LinearLayout emptyStateView;
    public final LinearLayout formHeader;
    public final LinearLayout formActions;
    public final InlineAdaptiveBannerAdView bannerAdView;
    public final MaterialButton addButton;
    public final MaterialButton addExperienceButton;
    public final MaterialButton addMoreButton;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final ComposeView composeView;
    public final FragmentContainerView navHost;
    private ExperienceViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    /**
     * Lookups use findViewById on the root, so an absent id leaves a null field.
     */
    private ActivityCustomExperienceBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.experiencesList = rootView.findViewById(R.id.experiencesList);
        this.emptyStateView = rootView.findViewById(R.id.emptyStateView);
        this.formHeader = rootView.findViewById(R.id.formHeader);
        this.formActions = rootView.findViewById(R.id.formActions);
        this.bannerAdView = rootView.findViewById(R.id.bannerAdView);
        this.addButton = rootView.findViewById(R.id.addButton);
        this.addExperienceButton = rootView.findViewById(R.id.addExperienceButton);
        this.addMoreButton = rootView.findViewById(R.id.addMoreButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.composeView = rootView.findViewById(R.id.composeView);
        this.navHost = rootView.findViewById(R.id.navHost);
    }

    public static ActivityCustomExperienceBinding inflate(final LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivityCustomExperienceBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
        // rather than the parent. The parent, when given, only supplies layout params for the
        // root's layout_ attributes, and the view is added below.
        final LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_custom_experience, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityCustomExperienceBinding(root);
    }

    public void setViewModel(final ExperienceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Replaces the stored owner; getLifecycleOwner returns whatever was last set, or null before
     * any call.
     */
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
