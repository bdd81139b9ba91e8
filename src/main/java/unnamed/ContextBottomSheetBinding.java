/*
 * Holds direct references to the sheet's root and its close button, options list, subtitle and
 * title, so callers reach them without repeated findViewById lookups.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of context_bottom_sheet that ContextBottomSheet keeps; ContextBottomSheet.onCreateView
 * looks them up and builds this.
 */
public final class ContextBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    public final LinearLayout optionsContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * The constructor does no lookups or null checks: whatever views the caller found are stored
     * as given.
     */
    public ContextBottomSheetBinding(
            ConstraintLayout rootView,
            AppCompatImageView closeButton,
            LinearLayout optionsContainer,
            AppCompatTextView subtitleText,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.optionsContainer = optionsContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, narrowing the ViewBinding
        // return type.
        return this.rootView;
    }
}
