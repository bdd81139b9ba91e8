package unnamed

import android.text.TextWatcher
import android.view.View
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.skills.SkillExperienceInfoFragment

// The skill form's listeners. [kind] told the original build's shared listener classes apart.

/** The level card opens the level menu. */
class OptionClickListener(private val fragment: SkillExperienceInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.showLevelMenu()
}

/** The card's arrow opens the level menu too. */
typealias ArrowClickListener = OptionClickListener

/**
 * Marks the form changed and checks it again: the name counts once it has text.
 */
class SkillNameWatcher(
    fragment: SkillExperienceInfoFragment,
    valueState: kotlin.jvm.internal.Ref.BooleanRef,
    otherState: kotlin.jvm.internal.Ref.BooleanRef
) : TextWatcher by RequiredFieldWatcher(
    valueState,
    { AdsLogger.hasText(it) },
    { fragment.viewModel.changed.value = true; fragment.updateSaveState(valueState.element, otherState.element) }
)

/**
 * Marks the form changed and checks it again: the level counts unless it is the placeholder.
 */
class SkillLevelWatcher(
    fragment: SkillExperienceInfoFragment,
    valueState: kotlin.jvm.internal.Ref.BooleanRef,
    otherState: kotlin.jvm.internal.Ref.BooleanRef
) : TextWatcher by RequiredFieldWatcher(
    valueState,
    { AdsLogger.hasText(it) && it.toString() != fragment.getString(R.string.level) },
    { fragment.viewModel.changed.value = true; fragment.updateSaveState(otherState.element, valueState.element) }
)
