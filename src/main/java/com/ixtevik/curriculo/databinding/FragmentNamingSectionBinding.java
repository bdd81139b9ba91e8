/*
 * Holds the views of the section-naming screen: toolbar, name input, next button, an info icon and
 * text, and an inline banner. The one-argument inflate delegates with no parent; the
 * three-argument one inflates, attaches on request and hands the LinearLayout root to the private
 * constructor, which resolves each view once by id.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * Binding of fragment_naming_section.
 */
public final class FragmentNamingSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextInputEditText nameInputText;
    public final MaterialButton btNext;
    public final AppCompatImageView infoIcon;
    public final AppCompatTextView infoText;
    public final InlineAdaptiveBannerAdView inlineBanner;

    private FragmentNamingSectionBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.nameInputText = rootView.findViewById(R.id.nameInputText);
        this.btNext = rootView.findViewById(R.id.btNext);
        this.infoIcon = rootView.findViewById(R.id.infoIcon);
        this.infoText = rootView.findViewById(R.id.infoText);
        // The banner is a custom view from the ad library; this class only finds it and does
        // nothing to load it.
        this.inlineBanner = rootView.findViewById(R.id.inlineBanner);
    }

    public static FragmentNamingSectionBinding inflate(final LayoutInflater inflater) {
        // The result has no parent, so the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    public static FragmentNamingSectionBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachRoot is always false here; a given parent only supplies layout params, and the
        // addView below does the attaching.
        final View root = inflater.inflate(R.layout.fragment_naming_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentNamingSectionBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
