package unnamed

import com.google.android.material.textfield.TextInputEditText

/** Phone number mask ("(##) #####-####") for a [TextInputEditText]. */
class PhoneMaskWatcher(field: TextInputEditText) : MaskTextWatcher(field) {
    /**
     * Fifteen characters when full: eleven digit slots and four separators.
     */
    override val mask = "(##) #####-####"

    companion object
}
