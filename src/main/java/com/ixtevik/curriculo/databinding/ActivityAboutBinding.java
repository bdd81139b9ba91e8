/*
 * Holds the inflated activity_about tree and its licences button, looked up once at construction.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixtevik.curriculo.R;

/**
 * Binding of activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton licencesButton;

    private ActivityAboutBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with this id, and the field then
        // keeps null.
        this.licencesButton = rootView.findViewById(R.id.licencesButton);
    }

    public static ActivityAboutBinding inflate(final LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes are not applied. The cast requires
        // the layout root to be a LinearLayout.
        return new ActivityAboutBinding((LinearLayout) inflater.inflate(R.layout.activity_about, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
