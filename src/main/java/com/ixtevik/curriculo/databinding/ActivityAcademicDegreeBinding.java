/*
 * Inflates activity_academic_degree and keeps direct references to its views, so the screen does
 * not search the tree again. The constructor resolves every field with findViewById on the
 * CoordinatorLayout root. getRoot hands that root to whoever sets it as content.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixtevik.curriculo.R;

/**
 * Binding of activity_academic_degree: the degree list, the two-step form's host and its buttons.
 */
public final class ActivityAcademicDegreeBinding implements ViewBinding {
    /**
     * Private, unlike most views here; callers reach it through getRoot, which returns the
     * CoordinatorLayout type rather than plain View.
     */
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView infoIcon;
    /**
     * findViewById is generic, so each assignment casts to the field's type. A view of another
     * type under this id throws ClassCastException at construction.
     */
    public final MaterialButton infoText;
    public final LinearProgressIndicator progressIndicator;
    public final TextView progressText;
    public final FragmentContainerView navHost;
    public final RecyclerView recyclerView;
    public final MaterialButton addXpEmpty;
    public final MaterialButton addXp;
    public final LinearLayout buttonBar;
    public final MaterialButton goBack;
    public final MaterialButton goForward;
    public final InlineAdaptiveBannerAdView inlineBanner;
    public final ConstraintLayout notificationDialogContainer;
    public final ComposeView dialogContent;

    /**
     * Each lookup searches the whole tree, root included. A missing id leaves the field null
     * rather than stopping construction.
     */
    private ActivityAcademicDegreeBinding(final CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.infoIcon = rootView.findViewById(R.id.infoIcon);
        this.infoText = rootView.findViewById(R.id.infoText);
        this.progressIndicator = rootView.findViewById(R.id.progressIndicator);
        this.progressText = rootView.findViewById(R.id.progressText);
        this.navHost = rootView.findViewById(R.id.navHost);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.addXpEmpty = rootView.findViewById(R.id.addXpEmpty);
        this.addXp = rootView.findViewById(R.id.addXp);
        this.buttonBar = rootView.findViewById(R.id.buttonBar);
        this.goBack = rootView.findViewById(R.id.goBack);
        this.goForward = rootView.findViewById(R.id.goForward);
        this.inlineBanner = rootView.findViewById(R.id.inlineBanner);
        this.notificationDialogContainer = rootView.findViewById(R.id.notificationDialogContainer);
        this.dialogContent = rootView.findViewById(R.id.dialogContent);
    }

    public static ActivityAcademicDegreeBinding inflate(final LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not turned into layout params.
        // The cast needs the layout root to be a CoordinatorLayout.
        return new ActivityAcademicDegreeBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_academic_degree, null, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
