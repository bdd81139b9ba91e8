/*
 * Handles a click on the academic degree screen by navigating to the course info destination and,
 * if that navigation throws, to the course status destination instead.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;

import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.databinding.ActivityAcademicDegreeBinding;
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CourseNavigationListener implements View.OnClickListener {

    public final NavController controller;

    public final ActivityAcademicDegreeBinding binding;

    public CourseNavigationListener(ActivityAcademicDegreeBinding binding, NavController navController) {
        this.binding = binding;
        this.controller = navController;
    }

    @Override
    public final void onClick(View view) {
        AcademicDegreeActivity.Companion companion = AcademicDegreeActivity.Companion;
        ActivityAcademicDegreeBinding this_with = this.binding;
        // Both checks throw NullPointerException before any navigation is tried if the binding or
        // the controller captured at construction is null.
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        NavController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "$controller");
        Object result;
        try {
            controller.navigate(R.id.academicDegreeCourseInfoFragment);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable from navigate, not only an Exception, is caught and recorded as a
            // failure result.
            result = ResultKt.createFailure(th);
        }
        // Fall back to the status screen when navigating to the course info screen failed
        if (result instanceof Result.Failure) {
            // This second navigate is not guarded, so an error here propagates out of onClick.
            controller.navigate(R.id.academicDegreeCourseStatusFragment);
        }
    }
}
