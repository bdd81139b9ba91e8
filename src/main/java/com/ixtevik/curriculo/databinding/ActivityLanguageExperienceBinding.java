/*
 * Inflates activity_language_experience and resolves each view once by findViewById on the
 * FrameLayout root. That covers the toolbar and info row, the list and its add buttons, the banner
 * and the dialog host. getRoot returns the root typed as FrameLayout, so callers need no cast.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.curriculo.R;

/**
 * Binding of activity_language_experience: the language list, its empty state and the form's nav host.
 */
public final class ActivityLanguageExperienceBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView infoIcon;
    public final TextView infoText;
    public final FragmentContainerView navHost;
    public final RecyclerView recyclerView;
    public final MaterialButton addLanguageEmpty;
    public final MaterialButton addLanguage;
    public final LinearLayout buttonBar;
    public final MaterialButton goForward;
    public final InlineAdaptiveBannerAdView inlineBanner;
    /**
     * Typed FrameLayout here, while ActivityAcademicDegreeBinding types its view with this id as a
     * ConstraintLayout. The field type must match the view in this particular layout.
     */
    public final FrameLayout notificationDialogContainer;
    public final ComposeView dialogContent;

    /**
     * Each field is null when the layout lacks its id. A view of another type under the id makes
     * the implicit cast throw ClassCastException here.
     */
    private ActivityLanguageExperienceBinding(final FrameLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.infoIcon = rootView.findViewById(R.id.infoIcon);
        this.infoText = rootView.findViewById(R.id.infoText);
        this.navHost = rootView.findViewById(R.id.navHost);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.addLanguageEmpty = rootView.findViewById(R.id.addLanguageEmpty);
        this.addLanguage = rootView.findViewById(R.id.addLanguage);
        this.buttonBar = rootView.findViewById(R.id.buttonBar);
        this.goForward = rootView.findViewById(R.id.goForward);
        this.inlineBanner = rootView.findViewById(R.id.inlineBanner);
        this.notificationDialogContainer = rootView.findViewById(R.id.notificationDialogContainer);
        this.dialogContent = rootView.findViewById(R.id.dialogContent);
    }

    public static ActivityLanguageExperienceBinding inflate(final LayoutInflater inflater) {
        // The cast needs the layout root to be a FrameLayout. With a null parent, the root's
        // layout_ attributes are not turned into layout params.
        return new ActivityLanguageExperienceBinding((FrameLayout) inflater.inflate(R.layout.activity_language_experience, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
