/*
 * Inflates the personal information form and requires all twenty-one views it names. Each is found
 * through find, which throws on the first one absent. The form has both a TextInputLayout and a
 * TextInputEditText field for birth date and for email, and a card, a text and an arrow for
 * maritalStatus and for cnhCategory. getRoot returns the FrameLayout root.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevik.curriculo.R;

/**
 * View binding of activity_personal_info: the personal information form.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
    /**
     * Private; callers get it from getRoot, already typed as FrameLayout.
     */
    private final FrameLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextInputEditText fullName;
    public final TextInputLayout birthDateInput;
    public final TextInputEditText birthDate;
    public final TextInputEditText address;
    public final TextInputEditText phoneNumber;
    public final TextInputLayout emailField;
    public final TextInputEditText email;
    public final TextInputEditText link;
    public final MaterialCardView maritalStatusCard;
    public final TextView maritalStatus;
    public final AppCompatImageView maritalStatusArrow;
    public final MaterialCardView cnhCategoryCard;
    public final TextView cnhCategory;
    public final AppCompatImageView cnhCategoryArrow;
    public final MaterialButton saveButton;
    public final AppCompatImageView infoIcon;
    public final TextView infoText;
    public final InlineAdaptiveBannerAdView inlineBanner;
    public final FrameLayout notificationDialogContainer;
    public final ComposeView dialogContent;

    private ActivityPersonalInfoBinding(FrameLayout root) {
        rootView = root;
        // The finds run in field order and stop construction at the first absent id. For example,
        // with birthDate missing, toolbar, fullName and birthDateInput are found and the
        // NullPointerException names birthDate.
        toolbar = find(root, R.id.toolbar);
        fullName = find(root, R.id.fullName);
        birthDateInput = find(root, R.id.birthDateInput);
        birthDate = find(root, R.id.birthDate);
        address = find(root, R.id.address);
        phoneNumber = find(root, R.id.phoneNumber);
        emailField = find(root, R.id.emailField);
        email = find(root, R.id.email);
        link = find(root, R.id.link);
        maritalStatusCard = find(root, R.id.maritalStatusCard);
        maritalStatus = find(root, R.id.maritalStatus);
        maritalStatusArrow = find(root, R.id.maritalStatusArrow);
        cnhCategoryCard = find(root, R.id.cnhCategoryCard);
        cnhCategory = find(root, R.id.cnhCategory);
        cnhCategoryArrow = find(root, R.id.cnhCategoryArrow);
        saveButton = find(root, R.id.saveButton);
        infoIcon = find(root, R.id.infoIcon);
        infoText = find(root, R.id.infoText);
        inlineBanner = find(root, R.id.inlineBanner);
        notificationDialogContainer = find(root, R.id.notificationDialogContainer);
        dialogContent = find(root, R.id.dialogContent);
    }

    /**
     * findChildViewById searches only the root's descendants. getResourceName turns the integer id
     * into a readable resource name for the message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout root to be a FrameLayout. A view of the wrong type under any
        // id makes its assignment in the constructor throw ClassCastException.
        return new ActivityPersonalInfoBinding((FrameLayout) inflater.inflate(R.layout.activity_personal_info, null, false));
    }
}
