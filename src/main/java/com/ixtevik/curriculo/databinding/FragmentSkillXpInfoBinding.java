/*
 * Binds the skill form: the skill name input and a level card with its text and arrow. inflate
 * inflates against the optional parent, attaches on request, and gives the LinearLayout root to
 * the private constructor, which finds the four views once each.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * Binding of fragment_skill_xp_info: the skill's name and its level card.
 */
public final class FragmentSkillXpInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText skillEditText;
    public final MaterialCardView levelCard;
    public final AppCompatTextView levelTextView;
    public final AppCompatImageView levelArrow;

    private FragmentSkillXpInfoBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        // Each findViewById leaves its field null when the id is missing from the layout.
        this.skillEditText = rootView.findViewById(R.id.skillEditText);
        this.levelCard = rootView.findViewById(R.id.levelCard);
        this.levelTextView = rootView.findViewById(R.id.levelTextView);
        this.levelArrow = rootView.findViewById(R.id.levelArrow);
    }

    public static FragmentSkillXpInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_skill_xp_info, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return new FragmentSkillXpInfoBinding((LinearLayout) root);
    }

    /**
     * Declared to return View, not LinearLayout, so callers lose the LinearLayout methods unless
     * they cast; the stored object is still the LinearLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
