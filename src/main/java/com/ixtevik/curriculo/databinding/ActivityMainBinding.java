/*
 * Inflates activity_main, whose root is a DrawerLayout, and holds its views, each found once by
 * id. These are the app bar, toolbar, refreshable list with its empty state, banner, new-resume
 * card, dialog host and drawer slider. rootView is public and is also returned by getRoot as a
 * plain View.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ixtevik.curriculo.R;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

/**
 * Binding of activity_main, the home screen.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Keeping the DrawerLayout type lets callers open or close the drawer through this field
     * without casting getRoot's result.
     */
    public final DrawerLayout rootView;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final MaterialToolbar toolbar;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyState;
    public final InlineAdaptiveBannerAdView inlineBanner;
    public final MaterialCardView newResumeCard;
    public final FrameLayout notificationDialogContainer;
    public final ComposeView dialogContent;
    /**
     * Found under the DrawerLayout like the other views, since findViewById searches the whole
     * tree.
     */
    public final MaterialDrawerSliderView slider;

    /**
     * A missing id leaves the field null, and a view of another type under the id throws
     * ClassCastException on assignment.
     */
    private ActivityMainBinding(final DrawerLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.findViewById(R.id.appBar);
        this.toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.swipeLayout = rootView.findViewById(R.id.swipeLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyState = rootView.findViewById(R.id.emptyState);
        this.inlineBanner = rootView.findViewById(R.id.inlineBanner);
        this.newResumeCard = rootView.findViewById(R.id.newResumeCard);
        this.notificationDialogContainer = rootView.findViewById(R.id.notificationDialogContainer);
        this.dialogContent = rootView.findViewById(R.id.dialogContent);
        this.slider = rootView.findViewById(R.id.slider);
    }

    public static ActivityMainBinding inflate(final LayoutInflater inflater) {
        // The cast requires the layout root to be a DrawerLayout. Inflating without a parent does
        // not apply the root's layout_ attributes.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
