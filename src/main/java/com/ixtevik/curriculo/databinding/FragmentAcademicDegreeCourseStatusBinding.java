/*
 * Binds the course status form: status and level cards with their text and arrow, and the
 * conclusion date field. inflate builds the tree and finds the views once; the caller then
 * supplies the view model and a lifecycle owner in either order. Each setter stores its value and
 * calls bind, which waits until both are present and then observes the view model's date flag, so
 * the date input and its layout follow it.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevik.curriculo.R;

import unnamed.AcademicDegreeViewModel;

/**
 * Binding of fragment_academic_degree_course_status. Its variable is the form's view model: while
 * a lifecycle owner is set, the conclusion date is enabled as the view model's isDateEnabled says.
 */
public final class FragmentAcademicDegreeCourseStatusBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout statusCard;
    public final TextView statusText;
    public final AppCompatImageView statusArrow;
    public final LinearLayout levelCard;
    public final TextView levelText;
    public final AppCompatImageView levelArrow;
    public final TextInputLayout conclusionDateLayout;
    public final TextInputEditText conclusionDateInput;
    /**
     * Null until setViewModel; bind needs both this and lifecycleOwner to be non-null.
     */
    private AcademicDegreeViewModel viewModel;
    /**
     * Owner passed to the observe call in bind, which scopes the observation to it.
     */
    private LifecycleOwner lifecycleOwner;

    private FragmentAcademicDegreeCourseStatusBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.statusCard = rootView.findViewById(R.id.statusCard);
        this.statusText = rootView.findViewById(R.id.statusText);
        this.statusArrow = rootView.findViewById(R.id.statusArrow);
        this.levelCard = rootView.findViewById(R.id.levelCard);
        this.levelText = rootView.findViewById(R.id.levelText);
        this.levelArrow = rootView.findViewById(R.id.levelArrow);
        this.conclusionDateLayout = rootView.findViewById(R.id.conclusionDateLayout);
        this.conclusionDateInput = rootView.findViewById(R.id.conclusionDateInput);
    }

    public static FragmentAcademicDegreeCourseStatusBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_academic_degree_course_status, parent, false);
        // With attachToParent true the parent must be non-null, else addView throws.
        if (attachToParent) parent.addView(root);
        return new FragmentAcademicDegreeCourseStatusBinding((LinearLayout) root);
    }

    public AcademicDegreeViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(final AcademicDegreeViewModel viewModel) {
        this.viewModel = viewModel;
        // Calling bind here and in setLifecycleOwner makes the order of the two setters
        // irrelevant: whichever one completes the pair starts the observation.
        bind();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Each call made once both values are set registers one more observer; setting owner, then
        // model, then owner again leaves two observers writing the same enabled state.
        bind();
    }

    private void bind() {
        // This early exit keeps the first setter call, when only one value is known, from
        // dereferencing null.
        if (viewModel == null || lifecycleOwner == null) return;
        viewModel.isDateEnabled().observe(lifecycleOwner, enabled -> {
            // Boolean.TRUE.equals treats null as false: a value of null or false disables both the
            // input and its TextInputLayout, and only true enables them.
            conclusionDateInput.setEnabled(Boolean.TRUE.equals(enabled));
            conclusionDateLayout.setEnabled(Boolean.TRUE.equals(enabled));
        });
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
