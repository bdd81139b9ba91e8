package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity;

/**
 * Updates the shared progress bar, step counter and advance button each time the three-step
 * experience flow changes destination.
 */
public final class ProfessionalExperienceNavListener implements NavigationController.DestinationListener {

    public final ProfessionalExperienceBinding binding;
    public final ProfessionalExperienceActivity activity;
    public final NavigationController navController;

    public ProfessionalExperienceNavListener(
            ProfessionalExperienceBinding binding,
            ProfessionalExperienceActivity activity,
            HostNavigationController navController
    ) {
        this.binding = binding;
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavigationController controller, NavigationDestination dest) {
        ProfessionalExperienceActivity.Companion companion = ProfessionalExperienceActivity.Companion;
        ProfessionalExperienceBinding this_with = binding;
        ProfessionalExperienceActivity this$0 = activity;
        NavigationController navigationController = navController;
        int destinationId = dest.id;
        LinearProgressIndicator progressIndicator = this_with.progressIndicator;
        View stepsLayout = this_with.stepsLayout;
        TextView stepsTextView = this_with.stepsTextView;
        MaterialButton btnAdvance = this_with.btnAdvance;
        // In flow order, company is step 1/3 at 33, date is 2/3 at 66, and activities is 3/3 at
        // 99.
        switch (destinationId) {
            case R.id.professionalExperienceActivitiesFragment:
                ProgressViews.setProgress(progressIndicator, 99);
                // The format takes the current step, then the total.
                stepsTextView.setText(this$0.getString(R.string.steps_count_format, Integer.valueOf(3), Integer.valueOf(3)));
                ViewVisibility.show(stepsLayout);
                btnAdvance.setText(R.string.add);
                // setOnClickListener replaces the earlier listener, so only the current
                // destination's action stays on the button.
                btnAdvance.setOnClickListener(new AddExperienceClickListener(this$0, this_with));
                break;
            case R.id.professionalExperienceCompanyFragment:
                ProgressViews.setProgress(progressIndicator, 33);
                stepsTextView.setText(this$0.getString(R.string.steps_count_format, Integer.valueOf(1), Integer.valueOf(3)));
                // 4 is View.INVISIBLE: the steps layout is hidden but keeps its space, so the
                // surrounding views do not shift.
                stepsLayout.setVisibility(4);
                btnAdvance.setText(R.string.continue_);
                btnAdvance.setOnClickListener(new ContinueClickListener(this_with, navigationController));
                break;
            case R.id.professionalExperienceDateFragment:
                ProgressViews.setProgress(progressIndicator, 66);
                stepsTextView.setText(this$0.getString(R.string.steps_count_format, Integer.valueOf(2), Integer.valueOf(3)));
                ViewVisibility.show(stepsLayout);
                btnAdvance.setText(R.string.continue_);
                btnAdvance.setOnClickListener(new NavigationClickListener(navigationController, 2));
                break;
            default:
                // Any other destination leaves the bar, counter and button exactly as the previous
                // destination set them.
                break;
        }
    }
}
