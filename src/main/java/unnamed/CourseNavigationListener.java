package unnamed;

import android.view.View;

import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity;

/**
 * Tries the course info destination first, then falls back to the course status destination.
 */
public final class CourseNavigationListener implements View.OnClickListener {

    public final NavController controller;

    public final AcademicDegreeBinding binding;

    public CourseNavigationListener(AcademicDegreeBinding binding, NavController navController) {
        this.binding = binding;
        this.controller = navController;
    }

    @Override
    public final void onClick(View view) {
        AcademicDegreeActivity.Companion companion = AcademicDegreeActivity.Companion;
        AcademicDegreeBinding this_with = this.binding;
        Intrinsics.d(this_with, "$this_with");
        NavController controller = this.controller;
        Intrinsics.d(controller, "$controller");
        Object result;
        try {
            controller.m(R.id.academicDegreeCourseInfoFragment);
            result = Unit.a;
        } catch (Throwable th) {
            result = ResultSupport.createFailure(th);
        }
        // Fall back to the status screen when navigating to the course info screen failed
        if (Result.a(result) != null) {
            controller.m(R.id.academicDegreeCourseStatusFragment);
        }
    }
}
