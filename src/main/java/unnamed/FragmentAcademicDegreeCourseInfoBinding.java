/*
 * Binds the academic degree course form. inflate builds the layout and caches the two text fields,
 * and setViewModel and setLifecycleOwner may be called in either order. Each setter calls bind,
 * which starts observing courseFieldEnabled only once both are set, so the course field follows
 * the view model from then on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixtevik.curriculo.R;

/**
 * Binding of fragment_academic_degree_course_info. Its variable is the form's view model: while a
 * lifecycle owner is set, the course name is editable as the view model's courseFieldEnabled says.
 */
public final class FragmentAcademicDegreeCourseInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText courseNameField;
    public final TextInputEditText institutionNameField;
    private ExperienceFormViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    private FragmentAcademicDegreeCourseInfoBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.courseNameField = rootView.findViewById(R.id.courseNameField);
        this.institutionNameField = rootView.findViewById(R.id.institutionNameField);
    }

    public static FragmentAcademicDegreeCourseInfoBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than parent, so the
        // LinearLayout cast holds. The root is added to parent afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_academic_degree_course_info, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentAcademicDegreeCourseInfoBinding((LinearLayout) root);
    }

    public ExperienceFormViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(final ExperienceFormViewModel viewModel) {
        this.viewModel = viewModel;
        bind();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bind();
    }

    private void bind() {
        // Until both are present there is nothing to observe with, so an early setter call does
        // nothing.
        if (viewModel == null || lifecycleOwner == null) return;
        // Only an explicit false disables the field; null or true leave it enabled.
        viewModel.getCourseFieldEnabled().observe(lifecycleOwner,
                enabled -> courseNameField.setEnabled(!Boolean.FALSE.equals(enabled)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
