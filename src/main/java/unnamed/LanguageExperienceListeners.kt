package unnamed

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixtevik.curriculo.databinding.ActivityLanguageExperienceBinding
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceInfoFragment

// The language screen's listeners. [kind] told the original build's shared listener classes apart;
// each class here serves one purpose.

/** The empty list's add button opens the form for a new language. */
class AddLanguageEmptyClickListener(private val activity: LanguageExperienceActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.openLanguageInfo(null)
}

/** The list's add button does what the empty list's one does. */
class AddLanguageClickListener(private val binding: ActivityLanguageExperienceBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.addLanguageEmpty.performClick()
    }
}

/** A tap outside the notification prompt counts as back. */
class NotificationClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.onBackPressed()
}

/** Each form destination loads the banner under its label. */
class DestinationChangeListener(
    private val binding: ActivityLanguageExperienceBinding,
    private val activity: LanguageExperienceActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        binding.inlineBanner.loadBanner(activity.adRequest(), destination.label.toString())
    }
}

/** The level card opens the level menu. */
class OpenLevelMenuListener(private val fragment: LanguageExperienceInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.showLevelMenu()
}

/** The card's arrow opens the level menu too. */
typealias ToggleLevelMenuListener = OpenLevelMenuListener

/**
 * Marks the form changed and validates it again: the name counts once it has text.
 */
class LanguageNameTextWatcher(
    val fragment: LanguageExperienceInfoFragment,
    val valueState: FlagState,
    val otherState: FlagState
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.hasChanges.update(true)
        valueState.value = AdsLogger.hasText(s)
        fragment.validateAndSave(valueState.value, otherState.value)
    }
}
