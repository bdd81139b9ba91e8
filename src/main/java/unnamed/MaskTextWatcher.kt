/*
 * onTextChanged strips the edit down to digits and rebuilds the text against the mask. It writes
 * the result back with setText and puts the cursor at the end. A flag makes it skip the callback
 * that its own setText triggers. previousText keeps the last digit-only text, so a literal can be
 * handled differently when digits were added, removed or kept the same.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

/**
 * Reformats the field to mask on each edit: '#' takes the next digit, and any other character
 * is copied as a literal.
 */
abstract class MaskTextWatcher(private val editText: TextInputEditText) : TextWatcher {
    private var previousText: String = ""
    private var ignoreNextChange = false

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Removing non-digits also drops the literals inserted earlier, so only the user's digits
        // are counted.
        var text = s.toString()
        val pattern = Pattern.compile("[^0-9]*")
        text = pattern.matcher(text).replaceAll("")

        // Executado pra evitar loop causado pelo setText chamar o onTextChanged
        if (ignoreNextChange) {
            // Records the digits of the text just written, as the baseline for the next real edit.
            previousText = text
            ignoreNextChange = false
            return
        }

        val maxLetters = text.length
        var formattedText = ""
        var pos = 0

        // Digits run out when indexing past the end throws, which ends the loop. Example with mask
        // "##-##", digits "123" and previousText "12": '1' and '2' fill the first slots, the dash
        // is added because the count grew, '3' follows, and the last '#' ends the loop, giving
        // "12-3".
        for (char in mask) {
            when {
                char == '#' -> {
                    formattedText += try {
                        text[pos++]
                    } catch (e: Exception) {
                        break
                    }
                }
                maxLetters > previousText.length -> formattedText += char
                // On deletion a literal is kept only while digits remain. Example: going from
                // "123" to "12", the dash position has pos equal to 2, so the else branch tries a
                // third digit, fails and stops, leaving "12" with no trailing dash.
                maxLetters < previousText.length && maxLetters != pos -> formattedText += char
                else -> {
                    formattedText += try {
                        text[pos++]
                    } catch (e: Exception) {
                        break
                    }
                }
            }
        }

        ignoreNextChange = true
        editText.setText(formattedText)
        // The cursor always moves to the end, even when the edit was made in the middle.
        editText.setSelection(formattedText.length)
    }

    final override fun afterTextChanged(s: Editable?) { }

    abstract val mask: String
}
