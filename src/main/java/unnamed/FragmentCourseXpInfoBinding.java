/*
 * Binds the course form's layout: it inflates fragment_course_xp_info and looks up its four text
 * fields. It then hands back one object that holds the scroll view root and those fields. Callers
 * use inflate with or without a parent, read the public fields, and use getRoot as the view to
 * show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * View binding of fragment_course_xp_info.
 */
public final class FragmentCourseXpInfoBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextInputEditText conclusionInput;
    public final TextInputEditText courseInput;
    public final TextInputEditText institutionInput;
    public final TextInputEditText workloadInput;

    public FragmentCourseXpInfoBinding(
            NestedScrollView rootView,
            TextInputEditText conclusionInput,
            TextInputEditText courseInput,
            TextInputEditText institutionInput,
            TextInputEditText workloadInput) {
        this.rootView = rootView;
        this.conclusionInput = conclusionInput;
        this.courseInput = courseInput;
        this.institutionInput = institutionInput;
        this.workloadInput = workloadInput;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentCourseXpInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false so that it only builds the view; when attachToParent is set,
     * the root is added to parent by hand afterwards.
     */
    public static FragmentCourseXpInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_xp_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All four ids are checked before any field is set, so the first missing one, in this
        // order, names itself in the exception and no half-filled binding is built.
        int[] ids = {R.id.conclusionInput, R.id.courseInput, R.id.institutionInput, R.id.workloadInput};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // Each view is looked up a second time here; the check above has already shown that none
        // of them is null.
        return new FragmentCourseXpInfoBinding((NestedScrollView) root, ViewBindings.findChildViewById(root, R.id.conclusionInput), ViewBindings.findChildViewById(root, R.id.courseInput), ViewBindings.findChildViewById(root, R.id.institutionInput), ViewBindings.findChildViewById(root, R.id.workloadInput));
    }
}
