/*
 * Keeps the shared footer of the professional-experience flow in step with navigation. Each
 * destination change updates the progress bar, the "step x of 3" text, the visibility of the back
 * control, and the label and click action of the forward button. The three known fragments are
 * steps one to three, and any other destination leaves the footer unchanged. The forward listener
 * is replaced on each change, so a press always acts for the step currently shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity;

public final class ProfessionalExperienceNavListener implements NavController.OnDestinationChangedListener {

    public final ProfessionalExperienceBinding binding;
    public final ProfessionalExperienceActivity activity;
    public final NavController navController;

    public ProfessionalExperienceNavListener(
            ProfessionalExperienceBinding binding,
            ProfessionalExperienceActivity activity,
            NavController navController
    ) {
        this.binding = binding;
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination dest, Bundle arguments) {
        ProfessionalExperienceActivity.Companion companion = ProfessionalExperienceActivity.Companion;
        ProfessionalExperienceBinding this_with = binding;
        ProfessionalExperienceActivity this$0 = activity;
        NavController navigationController = navController;
        int destinationId = dest.getId();
        LinearProgressIndicator progressIndicator = this_with.progressIndicator;
        View stepsLayout = this_with.goBack;
        TextView stepsTextView = this_with.progressText;
        MaterialButton btnAdvance = this_with.goForward;
        // Progress moves in thirds, 33, 66 and 99, and the last step stops at 99 rather than 100.
        switch (destinationId) {
            case R.id.professionalExperienceActivitiesFragment:
                progressIndicator.setProgressCompat(99, true);
                stepsTextView.setText(this$0.getString(R.string.steps_count_format, Integer.valueOf(3), Integer.valueOf(3)));
                stepsLayout.setVisibility(View.VISIBLE);
                // On the final step, the forward button adds the experience instead of moving on.
                btnAdvance.setText(R.string.add);
                btnAdvance.setOnClickListener(new AddExperienceClickListener(this$0, this_with));
                break;
            case R.id.professionalExperienceCompanyFragment:
                progressIndicator.setProgressCompat(33, true);
                stepsTextView.setText(this$0.getString(R.string.steps_count_format, Integer.valueOf(1), Integer.valueOf(3)));
                // 4 is View.INVISIBLE, so on the first step the back control is hidden but still
                // takes up its space.
                stepsLayout.setVisibility(4);
                btnAdvance.setText(R.string.continue_);
                // Unlike the date step's listener, the company step's continue listener receives
                // the binding as well as the nav controller.
                btnAdvance.setOnClickListener(new ContinueClickListener(this_with, navigationController));
                break;
            case R.id.professionalExperienceDateFragment:
                progressIndicator.setProgressCompat(66, true);
                stepsTextView.setText(this$0.getString(R.string.steps_count_format, Integer.valueOf(2), Integer.valueOf(3)));
                stepsLayout.setVisibility(View.VISIBLE);
                btnAdvance.setText(R.string.continue_);
                btnAdvance.setOnClickListener(new NavigationClickListener(navigationController, 2));
                break;
            default:
                break;
        }
    }
}
