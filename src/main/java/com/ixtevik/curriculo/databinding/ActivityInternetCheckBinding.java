/*
 * Inflates activity_internet_check and holds its views, each found once by id on the FrameLayout
 * root. getRoot exposes the same rootView field as a plain View.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.curriculo.R;

/**
 * Binding of activity_internet_check, the no-connection screen of the app and of the core library.
 */
public final class ActivityInternetCheckBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can use it as a FrameLayout without a
     * cast.
     */
    public final FrameLayout rootView;
    public final LinearLayout normalLayout;
    public final LinearLayout animationLayout;
    public final LottieAnimationView animation;
    public final AppCompatImageView closeIcon;
    public final TextView tvDescription;
    public final MaterialButton tryAgain;
    public final MaterialButton closeButton;

    /**
     * A view missing from the layout leaves its field null; findViewById does not throw.
     */
    private ActivityInternetCheckBinding(final FrameLayout rootView) {
        this.rootView = rootView;
        this.normalLayout = rootView.findViewById(R.id.normalLayout);
        this.animationLayout = rootView.findViewById(R.id.animationLayout);
        this.animation = rootView.findViewById(R.id.animation);
        this.closeIcon = rootView.findViewById(R.id.closeIcon);
        this.tvDescription = rootView.findViewById(R.id.tvDescription);
        this.tryAgain = rootView.findViewById(R.id.tryAgain);
        this.closeButton = rootView.findViewById(R.id.closeButton);
    }

    public static ActivityInternetCheckBinding inflate(final LayoutInflater inflater) {
        // The cast requires the layout root to be a FrameLayout. Inflating without a parent drops
        // the root's own layout_ attributes.
        return new ActivityInternetCheckBinding((FrameLayout) inflater.inflate(R.layout.activity_internet_check, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
