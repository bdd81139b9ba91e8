/*
 * Holds direct references to the toolbar, preview image and PDF view of activity_preview_resume so
 * an activity can reach them without repeated lookups. inflate builds the view tree with no parent
 * and hands its root to the private constructor, which finds each child once; getRoot returns that
 * root for setContentView.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;

import com.ixtevik.curriculo.R;

/**
 * View binding of activity_preview_resume.
 */
public final class ActivityPreviewResumeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView previewImage;
    public final PDFView pdfView;

    private ActivityPreviewResumeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a field can end up null rather
        // than failing here.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.previewImage = rootView.findViewById(R.id.previewImage);
        this.pdfView = rootView.findViewById(R.id.pdfView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPreviewResumeBinding inflate(LayoutInflater inflater) {
        // The layout's top element must be a LinearLayout or this cast throws ClassCastException.
        return new ActivityPreviewResumeBinding((LinearLayout) inflater.inflate(R.layout.activity_preview_resume, null, false));
    }
}
