/*
 * Binds the share sheet's close icon button and its download and send buttons. The only factory is
 * the three-argument inflate, which inflates against the optional parent, adds the root to it only
 * on request, and lets the private constructor find each button once.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.ixtevik.curriculo.R;

/**
 * View binding of fragment_share_resume.
 */
public final class FragmentShareResumeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton btClose;
    public final MaterialButton buttonDownload;
    public final MaterialButton buttonSend;

    private FragmentShareResumeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups use findViewById, so a button whose id the layout lacks is left null
        // instead of failing inflation.
        this.btClose = rootView.findViewById(R.id.btClose);
        this.buttonDownload = rootView.findViewById(R.id.buttonDownload);
        this.buttonSend = rootView.findViewById(R.id.buttonSend);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentShareResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share_resume, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentShareResumeBinding((LinearLayout) root);
    }
}
