/*
 * Binds the role and company step of the professional form. inflate builds
 * fragment_professional_xp_company, then looks for the role field and, only if that is found, the
 * company field. Both must be present before the binding is returned with its LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * View binding of fragment_professional_xp_company: the role and company step.
 */
public final class FragmentProfessionalXpCompanyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText role;
    public final TextInputEditText company;

    private FragmentProfessionalXpCompanyBinding(LinearLayout rootView, TextInputEditText role, TextInputEditText company) {
        this.rootView = rootView;
        this.role = role;
        this.company = company;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProfessionalXpCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_professional_xp_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being looked up. If role is missing, the message names role; if
        // role is found but company is not, id has moved on to company, so the message names
        // company.
        int id = R.id.role;
        TextInputEditText role = ViewBindings.findChildViewById(root, id);
        if (role != null) {
            id = R.id.company;
            TextInputEditText company = ViewBindings.findChildViewById(root, id);
            if (company != null) {
                return new FragmentProfessionalXpCompanyBinding((LinearLayout) root, role, company);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
