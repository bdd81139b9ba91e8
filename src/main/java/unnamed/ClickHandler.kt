package unnamed

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityCustomExperienceBinding
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import com.ixtevik.curriculo.ui.resume.create.xp.custom.CustomExperienceActivity
import com.ixtevik.curriculo.ui.resume.custom.CustomizeSectionsActivity

/**
 * Click listener shared by the resume screens. [kind] selects the action:
 * `0` opens the section customization screen from [CreateResumeActivity],
 * any other value finishes editing in [CustomExperienceActivity].
 */
class ResetClickListener(
    private val target: KeyEvent.Callback,
    private val argument: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 requires a MaterialButton target and a CreateResumeActivity argument, or
                // these casts throw ClassCastException.
                val button = target as MaterialButton
                val activity = argument as CreateResumeActivity
                // A button showing the customize_sections label logs the add event; any other
                // label logs the personalize event.
                if (button.text == activity.getString(R.string.customize_sections)) {
                    Firebase.analytics.logEvent("EXTRA_SECTIONS_ADD_CLICKED", null)
                } else {
                    Firebase.analytics.logEvent("EXTRA_SECTIONS_PERSONALIZE_CLICKED", null)
                }
                val intent = Intent(activity, CustomizeSectionsActivity::class.java)
                intent.putExtra("resume", activity.resume)
                // The result comes back to the activity under request code 420.
                activity.startActivityForResult(intent, 420)
            }
            else -> {
                // Every other kind requires a CustomExperienceActivity target and its binding as
                // the argument.
                val activity = target as CustomExperienceActivity
                val binding = argument as ActivityCustomExperienceBinding
                activity.notificationsService.request(
                    "CustomExperienceActivity",
                    CustomExperienceActivity.NotificationCallback(activity)
                )
                activity.isListMode = true
                // With no current experience, a new custom one is created and written back below,
                // so observers receive it.
                val experience = activity.viewModel.experience.value ?: Experience(experienceType = 6)
                // -3 marks an experience that has not been stored yet
                if (experience.roomId == -3) {
                    // Only -3 is rewritten; any other roomId is kept as it is.
                    experience.roomId = -4
                }
                activity.viewModel.experience.value = experience
                // When nothing has focus, a fresh View stands in so there is still a view to take
                // a window token from.
                val currentFocus = activity.currentFocus ?: View(activity)
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                // Switches the screen from the form back to the list.
                binding.formActions.hide()
                activity.showExperienceList()
            }
        }
    }
}
