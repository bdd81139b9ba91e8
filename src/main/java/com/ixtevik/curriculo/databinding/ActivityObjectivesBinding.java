/*
 * Inflates activity_objectives and requires its toolbar, two text fields and save button. Each is
 * found through find, which throws if the view is absent, so a constructed binding holds only
 * non-null views.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * View binding of activity_objectives: the target role and the professional summary.
 */
public final class ActivityObjectivesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextInputEditText role;
    public final TextInputEditText professionalResume;
    public final MaterialButton saveButton;

    private ActivityObjectivesBinding(LinearLayout root) {
        rootView = root;
        // Lookups run in field order, so with several views missing the message names the first.
        // For example, role is reported before saveButton.
        toolbar = find(root, R.id.toolbar);
        role = find(root, R.id.role);
        professionalResume = find(root, R.id.professionalResume);
        saveButton = find(root, R.id.saveButton);
    }

    /**
     * The result type comes from the assignment, so a view of another type under the id fails with
     * ClassCastException in the constructor, not here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityObjectivesBinding inflate(LayoutInflater inflater) {
        return new ActivityObjectivesBinding((LinearLayout) inflater.inflate(R.layout.activity_objectives, null, false));
    }
}
