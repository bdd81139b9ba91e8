package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity;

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
        NullChecks.checkParameterNotNull(this$0, "this$0");
        ActivityAcademicDegreeBinding this_with = binding;
        NullChecks.checkParameterNotNull(this_with, "$this_with");
        NotificationsService notificationsService = this$0.notificationsService;
        // When notificationsService was never assigned, the branch is skipped and the
        // uninitialized-property error is raised below.
        if (notificationsService != null) {
            notificationsService.register("AcademicDegreeActivity", new AcademicDegreeActivity.ReloadHandler(this$0));
            ViewUtils2.show(this_with.formContainer);
            // Marks the form as a new entry rather than an edit of an existing one.
            this$0.editingExisting = false;
            this$0.creatingNew = true;
            Experience value = this$0.getViewModel().experience.current();
            // Without a current experience, a new Experience built with default arguments is used.
            if (value == null) value = new Experience(0, 1, null, 0,
                    null, null, null, null, null,
                    null, null, null, 0, null,
                    null, 0, null, 0, null, 0,
                    null, null, null, null, null,
                    null, null, null, null, 536870909, null);
            // A room id of -3 is rewritten to -4 before the value is stored. Every other id passes
            // through unchanged.
            if (value.getRoomId() == -3) {
                value.setRoomId(-4);
            }
            // The experience is updated before editing is set to true.
            this$0.getViewModel().experience.update(value);
            this$0.getViewModel().editing.update(Boolean.TRUE);
            ViewUtils2.show(this_with.formHeader);
            ViewUtils2.show(this_with.formFooter);
            ViewUtils2.hide(this_with.listContent);
            ViewUtils2.hide(this_with.listFooter);
            BaseProgressIndicator baseProgressIndicator = this_with.progressIndicator;
            NullChecks.checkNotNull(baseProgressIndicator);
            ViewUtils2.show(baseProgressIndicator);
            baseProgressIndicator.setProgress(0);
            TextView textView = this_with.stepsText;
            // Step text starts at 0 of 2, matching progress 0 set above.
            String format = this$0.getString(R.string.steps_count_format, 0, 2);
            textView.setText(format);
            ViewUtils2.show(textView);
            return;
        }
        NullChecks.throwUninitializedProperty("notificationsService");
        throw null;
    }
}
