/*
 * Binds the date step of the professional experience form: start and end date fields with their
 * inputs, and a checkbox for current work. Unlike the bindings here that use findViewById, its
 * constructor resolves every view through find, which throws at once when an id is missing, so a
 * constructed binding always holds all five views.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevik.curriculo.R;

/**
 * View binding of fragment_professional_xp_date: the start and end date step.
 */
public final class FragmentProfessionalXpDateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout startDateField;
    public final TextInputEditText startDate;
    public final TextInputLayout endDateField;
    public final TextInputEditText endDate;
    public final MaterialCheckBox currentlyWorking;

    private FragmentProfessionalXpDateBinding(LinearLayout root) {
        rootView = root;
        startDateField = find(root, R.id.startDateField);
        startDate = find(root, R.id.startDate);
        endDateField = find(root, R.id.endDateField);
        endDate = find(root, R.id.endDate);
        currentlyWorking = find(root, R.id.currentlyWorking);
    }

    /**
     * Generic over T so each field gets its own widget type; the cast is unchecked, so an id that
     * points to the wrong widget fails with ClassCastException at the assignment in the
     * constructor, not here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the entry, for example com.ixtevik.curriculo:id/endDate, by asking
            // Resources for the id's full name.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProfessionalXpDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_professional_xp_date, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentProfessionalXpDateBinding((LinearLayout) root);
    }
}
