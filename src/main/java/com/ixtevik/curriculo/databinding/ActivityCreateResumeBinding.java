/*
 * Inflates the resume hub layout and ties its optional section buttons to a Resume. The
 * constructor looks up every view once on the CoordinatorLayout root, and setResume then shows or
 * hides six section buttons from the resume's flags. Personal info, objective, the custom section
 * list and its add button keep whatever visibility the layout gives them, whatever resume is
 * passed.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtevik.curriculo.R;

import unnamed.Resume;

/**
 * Binding of activity_create_resume, the resume hub; its variable is the resume being edited.
 */
public final class ActivityCreateResumeBinding implements ViewBinding {
    /**
     * This is the root itself; getRoot returns this field.
     */
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView resumePhoto;
    public final FloatingActionButton photoFab;
    public final MaterialButton personalInfoSection;
    public final MaterialButton objectiveSection;
    public final MaterialButton professionalExperienceSection;
    public final MaterialButton academicDegreeSection;
    public final MaterialButton languageSection;
    public final MaterialButton skillsSection;
    public final MaterialButton referencesSection;
    public final MaterialButton coursesSection;
    public final RecyclerView customSectionsList;
    public final MaterialButton addCustomSection;
    public final InlineAdaptiveBannerAdView adContainer;
    public final MaterialButton templateButton;
    public final MaterialButton previewButton;
    public final ComposeView coachmarks;
    /**
     * Last value passed to setResume, null included.
     */
    private Resume resume;

    private ActivityCreateResumeBinding(final CoordinatorLayout rootView) {
        this.coordinator = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.resumePhoto = rootView.findViewById(R.id.resumePhoto);
        this.photoFab = rootView.findViewById(R.id.photoFab);
        this.personalInfoSection = rootView.findViewById(R.id.personalInfoSection);
        this.objectiveSection = rootView.findViewById(R.id.objectiveSection);
        this.professionalExperienceSection = rootView.findViewById(R.id.professionalExperienceSection);
        this.academicDegreeSection = rootView.findViewById(R.id.academicDegreeSection);
        this.languageSection = rootView.findViewById(R.id.languageSection);
        this.skillsSection = rootView.findViewById(R.id.skillsSection);
        this.referencesSection = rootView.findViewById(R.id.referencesSection);
        this.coursesSection = rootView.findViewById(R.id.coursesSection);
        this.customSectionsList = rootView.findViewById(R.id.customSectionsList);
        this.addCustomSection = rootView.findViewById(R.id.addCustomSection);
        this.adContainer = rootView.findViewById(R.id.adContainer);
        this.templateButton = rootView.findViewById(R.id.templateButton);
        this.previewButton = rootView.findViewById(R.id.previewButton);
        // Lookups yield null for ids the layout lacks. setResume calls setVisibility on six of
        // these fields, so those six must exist in the layout before a non-null resume is set.
        this.coachmarks = rootView.findViewById(R.id.coachmarks);
    }

    public static ActivityCreateResumeBinding inflate(final LayoutInflater inflater) {
        // The cast requires the layout root to be a CoordinatorLayout. With a null parent, the
        // root's own layout_ attributes are not applied.
        return new ActivityCreateResumeBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_create_resume, null, false));
    }

    /**
     * Shows the sections the resume has turned on.
     */
    public void setResume(final Resume resume) {
        this.resume = resume;
        // A null resume is stored but leaves every visibility as it was, so clearing the resume
        // does not reset the buttons.
        if (resume == null) return;
        // GONE rather than INVISIBLE takes a hidden button out of the layout, so the remaining
        // ones close up. For example, experience on and courses off gives a visible experience
        // button and no gap where courses was.
        professionalExperienceSection.setVisibility(resume.getExperienceEnabled() ? View.VISIBLE : View.GONE);
        academicDegreeSection.setVisibility(resume.getDegreeEnabled() ? View.VISIBLE : View.GONE);
        languageSection.setVisibility(resume.getLanguageEnabled() ? View.VISIBLE : View.GONE);
        skillsSection.setVisibility(resume.getSkillEnabled() ? View.VISIBLE : View.GONE);
        referencesSection.setVisibility(resume.getReferencesEnabled() ? View.VISIBLE : View.GONE);
        coursesSection.setVisibility(resume.getCourseEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return coordinator;
    }
}
