/*
 * Inflates activity_camera and checks that all four child views exist before building the binding,
 * so every instance holds non-null views.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtevik.curriculo.R;

/**
 * View binding of activity_camera.
 */
public final class ActivityCameraBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout progressBG;
    public final AppCompatImageButton switchCamera;
    public final AppCompatImageButton takePhoto;
    public final PreviewView viewFinder;

    private ActivityCameraBinding(FrameLayout rootView, FrameLayout progressBG,
            AppCompatImageButton switchCamera, AppCompatImageButton takePhoto, PreviewView viewFinder) {
        this.rootView = rootView;
        this.progressBG = progressBG;
        this.switchCamera = switchCamera;
        this.takePhoto = takePhoto;
        this.viewFinder = viewFinder;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each view in turn, nesting the checks so the first absent one stops the chain. id
     * is reassigned before every lookup, so the message names exactly the missing view. For
     * example, with takePhoto absent it names takePhoto even though progressBG and switchCamera
     * were found.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_camera, null, false);
        int id = R.id.progressBG;
        // findChildViewById searches the root's descendants, not the root itself.
        FrameLayout progressBG = ViewBindings.findChildViewById(root, id);
        if (progressBG != null) {
            id = R.id.switchCamera;
            AppCompatImageButton switchCamera = ViewBindings.findChildViewById(root, id);
            if (switchCamera != null) {
                id = R.id.takePhoto;
                AppCompatImageButton takePhoto = ViewBindings.findChildViewById(root, id);
                if (takePhoto != null) {
                    id = R.id.viewFinder;
                    PreviewView viewFinder = ViewBindings.findChildViewById(root, id);
                    if (viewFinder != null) {
                        return new ActivityCameraBinding((FrameLayout) root, progressBG, switchCamera, takePhoto, viewFinder);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
