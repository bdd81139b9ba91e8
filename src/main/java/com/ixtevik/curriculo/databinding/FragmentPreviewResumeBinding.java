/*
 * Holds the preview screen's views: a toolbar, a PDF view, an animation area, and a bottom area
 * with a choose button and a divider. It has no inflate method and does no lookups, so whoever
 * builds it must pass in each view already found.
 */
package com.ixtevik.curriculo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_preview_resume; PreviewResumeFragment inflates the layout and looks its
 * views up itself.
 */
public final class FragmentPreviewResumeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout animationLayout;
    public final FrameLayout bottomLayout;
    public final MaterialButton buttonChoose;
    public final PDFView pdfView;
    public final View resumeBottomDivider;
    public final MaterialToolbar toolbar;

    /**
     * The constructor checks nothing: a null argument is stored as null, and getRoot returns
     * whatever root was passed, so the caller must hand in views from the same inflated tree.
     */
    public FragmentPreviewResumeBinding(ConstraintLayout rootView, FrameLayout animationLayout, FrameLayout bottomLayout,
            MaterialButton buttonChoose, PDFView pdfView, View resumeBottomDivider, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.animationLayout = animationLayout;
        this.bottomLayout = bottomLayout;
        this.buttonChoose = buttonChoose;
        this.pdfView = pdfView;
        this.resumeBottomDivider = resumeBottomDivider;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
