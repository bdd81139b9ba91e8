/*
 * Data binding for the fragment_language_xp_info layout that exposes four of its views as typed
 * fields. inflate builds the view tree and hands the root to Impl, which looks each view up by id
 * once, in its constructor. The layout declares no variables or expressions, so every binding hook
 * in Impl is a no-op that reports nothing handled or pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ResumeItemBinding extends ViewDataBinding
{
    public static final int DEFAULT_FLAGS;
    public final AppCompatImageView avatarImage;
    public final MaterialCardView cardView;
    public final TextInputEditText nameField;
    public final AppCompatTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }
    
    public ResumeItemBinding(final Object o, final View view, final TextInputEditText nameField, final AppCompatTextView titleText, final AppCompatImageView avatarImage, final MaterialCardView cardView) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(o, view, 0);
        this.nameField = nameField;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
    }

    /**
     * Inflates fragment_language_xp_info, the layout this binding holds the views of.
     */
    public static ResumeItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root while still using
        // parent for layout params; with true, inflate would return parent and Impl would search
        // the wrong tree.
        final View root = inflater.inflate(com.ixtevik.curriculo.R.layout.fragment_language_xp_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return new Impl(root);
    }

    /**
     * The layout has no variables and no expressions, so there is nothing to bind.
     */
    private static final class Impl extends ResumeItemBinding {
        Impl(final View root) {
            // findViewById returns null for an id the inflated layout lacks, and that field would
            // then stay null.
            super(null, root, root.findViewById(com.ixtevik.curriculo.R.id.nameField), root.findViewById(com.ixtevik.curriculo.R.id.titleText),
                    root.findViewById(com.ixtevik.curriculo.R.id.avatarImage), root.findViewById(com.ixtevik.curriculo.R.id.cardView));
        }

        @Override
        protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
            // No observable fields are registered, so no change ever triggers a rebind.
            return false;
        }

        @Override
        public boolean setVariable(final int variableId, final Object variable) {
            // Returning false tells callers that no variable id is accepted.
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }
}
