/*
 * Wraps the exit-warning sheet's two buttons, go back and leave, so the sheet's owner can set
 * their click handlers. Both inflate variants end in the three-argument one, which inflates
 * against an optional parent, attaches only when asked, and passes the LinearLayout root to the
 * constructor for the id lookups.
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
 * Binding of bottom_sheet_exit_warning_new_section, the warning before leaving an unnamed new section.
 */
public final class BottomSheetExitWarningNewSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btGoBack;
    public final MaterialButton btLeave;

    private BottomSheetExitWarningNewSectionBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.btGoBack = rootView.findViewById(R.id.btGoBack);
        this.btLeave = rootView.findViewById(R.id.btLeave);
    }

    public static BottomSheetExitWarningNewSectionBinding inflate(final LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    public static BottomSheetExitWarningNewSectionBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachRoot false lets a non-null parent supply layout params without
        // adding the view; the addView below then attaches it only when attachToParent is true,
        // and a null parent with true throws NullPointerException.
        final View root = inflater.inflate(R.layout.bottom_sheet_exit_warning_new_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomSheetExitWarningNewSectionBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
