package unnamed

import android.view.View

/** A screen that shows its instructions when its info icon or text is tapped. */
interface InstructionsOwner {
    fun showInstructions()
}

/**
 * The info icon's and info text's tap (1: icon, 2: text): both show the screen's instructions.
 */
class InfoIconClickListener(private val owner: InstructionsOwner, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) = owner.showInstructions()
}

typealias InfoTextClickListener = InfoIconClickListener
