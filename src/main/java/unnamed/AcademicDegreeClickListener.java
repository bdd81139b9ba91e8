package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.databinding.ActivityAcademicDegreeBinding;
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AcademicDegreeClickListener implements View.OnClickListener {
    public final AcademicDegreeActivity activity;
    public final ActivityAcademicDegreeBinding binding;

    public AcademicDegreeClickListener(AcademicDegreeActivity academicDegreeActivity, ActivityAcademicDegreeBinding degreeBinding) {
        this.activity = academicDegreeActivity;
        this.binding = degreeBinding;
    }

    @Override
    public final void onClick(View view) {
        AcademicDegreeActivity.Companion companion = AcademicDegreeActivity.Companion;
        AcademicDegreeActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityAcademicDegreeBinding this_with = binding;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        NotificationsService notificationsService = this$0.notificationsService;
        // When notificationsService was never assigned, the branch is skipped and the
        // uninitialized-property error is raised below.
        if (notificationsService != null) {
            notificationsService.register("AcademicDegreeActivity", new AcademicDegreeActivity.ReloadHandler(this$0));
            ViewUtils2.show(this_with.recyclerView);
            // The list is shown again before the entry is stored: the activity's degree observer
            // merges an entry into the list only while the list is shown.
            this$0.setShowingList(true);
            Experience value = this$0.getDegreeViewModel().getExperience().getValue();
            // Without a current experience, a new academic degree entry is used.
            if (value == null) {
                value = new Experience();
                value.setExperienceType(Experience.ACADEMIC_DEGREE_XP_TYPE);
            }
            // A room id of -3 is rewritten to -4 (append) before the value is stored. Every other
            // id passes through unchanged and replaces the entry with that id.
            if (value.getRoomId() == -3) {
                value.setRoomId(-4);
            }
            this$0.getDegreeViewModel().getExperience().setValue(value);
            ViewUtils2.show(this_with.addXp);
            ViewUtils2.hide(this_with.navHost);
            ViewUtils2.hide(this_with.buttonBar);
            BaseProgressIndicator baseProgressIndicator = this_with.progressIndicator;
            Intrinsics.checkNotNull(baseProgressIndicator);
            ViewUtils2.hide(baseProgressIndicator);
            baseProgressIndicator.setProgress(0);
            TextView textView = this_with.progressText;
            // The step counter is reset to 0 of 2, matching progress 0 set above, for the next form.
            String format = this$0.getString(R.string.steps_count_format, 0, 2);
            textView.setText(format);
            ViewUtils2.hide(textView);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationsService");
        throw null;
    }
}
