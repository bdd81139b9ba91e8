/*
 * One click listener shared by several resume screens; it chooses its action by the type code and
 * casts the target to what that code expects. Codes 0 to 2 open the objectives screen, finish
 * academic degree editing, or log a references-saved event and forward the click. Any other code
 * navigates from the leave-without-sending screen to the resume models screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity;
import com.ixtevik.curriculo.ui.resume.create.ObjectivesActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity;
import com.ixtevik.curriculo.ui.resume.view.fragments.LeaveWithoutSendOrDownloadResumeFragment;
import com.ixtevik.curriculo.ui.resume.view.fragments.LeaveWithoutSendOrDownloadResumeFragmentDirections;

public final class ResumeClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public ResumeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        Object target = this.target;
        switch (i) {
            case 0: {
                CreateResumeActivity.Companion companion = CreateResumeActivity.Companion;
                CreateResumeActivity createResumeActivity = (CreateResumeActivity) target;
                Intent intent = new Intent(createResumeActivity, ObjectivesActivity.class);
                intent.putExtra("resume", createResumeActivity.getResume());
                // The current resume travels as the "resume" extra, and the result comes back to
                // createResumeActivity tagged with request code 31.
                createResumeActivity.startActivityForResult(intent, 31);
                return;
            }
            case 1: {
                AcademicDegreeActivity activity = (AcademicDegreeActivity) target;
                AcademicDegreeActivity.Companion companion = AcademicDegreeActivity.Companion;
                activity.finishEditing(null);
                return;
            }
            case 2: {
                ActivityReferenceExperienceBinding binding = (ActivityReferenceExperienceBinding) target;
                ReferenceExperienceActivity.Companion companion = ReferenceExperienceActivity.Companion;
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SECTIONS_RESUME_REFERENCES_SAVED", null);
                // Logging happens first; performClick then runs the goForward button's own click
                // listener synchronously.
                binding.goForward.performClick();
                return;
            }
            // Any code other than 0, 1 or 2 lands here; a target that is not this fragment throws
            // ClassCastException.
            default: {
                Fragment fragment = (LeaveWithoutSendOrDownloadResumeFragment) target;
                // read only to make sure the fragment class is initialised
                int classInit = LeaveWithoutSendOrDownloadResumeFragment.classInitMarker;
                LeaveWithoutSendOrDownloadResumeFragmentDirections.Companion.getClass();
                // An empty Bundle is passed as the navigation arguments.
                Bundle bundle = new Bundle();
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the lookup needs a NavController on the navHostFragment view.
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment).navigate(R.id.action_leaveWithoutSendOrResumeFragment_to_resumeModelsFragment, bundle);
                return;
            }
        }
    }
}
