/*
 * Binds fragment_watch_ad's close icon button and its watch-ad button. The three-argument inflate
 * is the only factory: it inflates, attaches only when asked, and passes the LinearLayout root to
 * the constructor for the lookups.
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
 * View binding of fragment_watch_ad.
 */
public final class FragmentWatchAdBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton btClose;
    public final MaterialButton btWatchAd;

    private FragmentWatchAdBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById yields null for an absent id, so either field can be null.
        this.btClose = rootView.findViewById(R.id.btClose);
        this.btWatchAd = rootView.findViewById(R.id.btWatchAd);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWatchAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_watch_ad, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return new FragmentWatchAdBinding((LinearLayout) root);
    }
}
