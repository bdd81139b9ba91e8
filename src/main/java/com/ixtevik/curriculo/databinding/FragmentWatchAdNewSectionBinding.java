/*
 * Binds the two buttons of fragment_watch_ad_new_section, close and the one offering an ad for a
 * new section. The one-argument inflate passes no parent and no attach to the three-argument one,
 * which inflates, attaches on request and builds the binding from the LinearLayout root.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.curriculo.R;

/**
 * Binding of fragment_watch_ad_new_section.
 */
public final class FragmentWatchAdNewSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Unlike FragmentWatchAdBinding, the close control here is a MaterialButton, not an image
     * button.
     */
    public final MaterialButton btClose;
    public final MaterialButton btNewSectionWatchAd;

    private FragmentWatchAdNewSectionBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.btClose = rootView.findViewById(R.id.btClose);
        this.btNewSectionWatchAd = rootView.findViewById(R.id.btNewSectionWatchAd);
    }

    public static FragmentWatchAdNewSectionBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWatchAdNewSectionBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_watch_ad_new_section, parent, false);
        // A true attachToParent with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWatchAdNewSectionBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
