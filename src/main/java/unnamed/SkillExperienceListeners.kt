package unnamed

import android.text.Editable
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
    val fragment: SkillExperienceInfoFragment,
    val valueState: kotlin.jvm.internal.Ref.BooleanRef,
    val otherState: kotlin.jvm.internal.Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.changed.value = true
        valueState.element = Logger2.hasText(s)
        fragment.updateSaveState(valueState.element, otherState.element)
    }
}

/**
 * Marks the form changed and checks it again: the level counts unless it is the placeholder.
 */
class SkillLevelWatcher(
    val fragment: SkillExperienceInfoFragment,
    val valueState: kotlin.jvm.internal.Ref.BooleanRef,
    val otherState: kotlin.jvm.internal.Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.changed.value = true
        valueState.element = Logger2.hasText(s) && s.toString() != fragment.getString(R.string.level)
        fragment.updateSaveState(otherState.element, valueState.element)
    }
}
