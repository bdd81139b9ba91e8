/*
 * Binds the custom section's form: inflate builds fragment_custom_xp_info, and the private
 * constructor pulls the name and description fields out of the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * Binding of fragment_custom_xp_info: the name and description of a custom section entry.
 */
public final class FragmentCustomXpInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText nameInput;
    public final TextInputEditText descriptionInput;

    /**
     * Unlike the other form bindings, the fields are found with findViewById and not checked, so
     * an absent id leaves that field null instead of throwing.
     */
    private FragmentCustomXpInfoBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.nameInput = rootView.findViewById(R.id.nameInput);
        this.descriptionInput = rootView.findViewById(R.id.descriptionInput);
    }

    public static FragmentCustomXpInfoBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached, and attachToParent then decides whether this method adds it
     * to parent itself.
     */
    public static FragmentCustomXpInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_custom_xp_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCustomXpInfoBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
