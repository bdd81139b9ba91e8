/*
 * Binds the reference form's five text inputs (company, e-mail, name, phone, relation) inside a
 * scrolling root. The three-argument inflate inflates, attaches on request, checks that all five
 * ids resolve, then looks each up again and passes them with the NestedScrollView root to the
 * public constructor; the one-argument inflate is the same call without a parent.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * View binding of fragment_reference_xp_info.
 */
public final class FragmentReferenceXpInfoBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextInputEditText companyEditText;
    public final TextInputEditText emailEditText;
    public final TextInputEditText nameEditText;
    public final TextInputEditText phoneEditText;
    public final TextInputEditText relationEditText;

    /**
     * Public and unchecked: it stores what it is given, so the non-null guarantee holds only for
     * instances made by inflate.
     */
    public FragmentReferenceXpInfoBinding(
            NestedScrollView rootView,
            TextInputEditText companyEditText,
            TextInputEditText emailEditText,
            TextInputEditText nameEditText,
            TextInputEditText phoneEditText,
            TextInputEditText relationEditText) {
        this.rootView = rootView;
        this.companyEditText = companyEditText;
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.relationEditText = relationEditText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentReferenceXpInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReferenceXpInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachRoot false; a non-null parent only supplies layout params until the
        // addView below.
        View root = inflater.inflate(R.layout.fragment_reference_xp_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every id is verified before any field is built, so a layout missing, say, phoneEditText
        // fails with a message naming that id instead of leaving a null field; the loop stops at
        // the first missing id in this order.
        int[] ids = {R.id.companyEditText, R.id.emailEditText, R.id.nameEditText, R.id.phoneEditText, R.id.relationEditText};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // Each view is looked up a second time here, and since the loop proved every lookup
        // non-null, none of these arguments is null. The cast requires the layout's top element to
        // be a NestedScrollView.
        return new FragmentReferenceXpInfoBinding((NestedScrollView) root, ViewBindings.findChildViewById(root, R.id.companyEditText), ViewBindings.findChildViewById(root, R.id.emailEditText), ViewBindings.findChildViewById(root, R.id.nameEditText), ViewBindings.findChildViewById(root, R.id.phoneEditText), ViewBindings.findChildViewById(root, R.id.relationEditText));
    }
}
