/*
 * Runs in Robolectric. Each watcher is attached to a real text field and driven through setText,
 * then the field's text and caret are checked. DateMaskTextWatcher.isValid is checked on its own,
 * with the current date pinned to March 2024 where the result depends on it.
 */
package unnamed

import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.ixtevik.curriculo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class MaskTextWatcherTest {
    /**
     * The Material field is created with the app theme wrapped around the application context, so
     * it resolves its attributes from that theme.
     */
    private fun field() = TextInputEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Curriculo))

    @Test
    fun phoneMaskFormatsDigitsAsTheyAreTyped() {
        val field = field()
        field.addTextChangedListener(PhoneMaskWatcher(field))
        // Eleven digits give "(11) 98765-4321", which is 15 characters long, so a caret left at
        // the end sits at 15.
        field.setText("11987654321")
        assertEquals("(11) 98765-4321", field.text.toString())
        assertEquals(15, field.selectionStart)
    }

    @Test
    fun dateMaskDropsTheTrailingLiteralOnDelete() {
        val field = field()
        field.addTextChangedListener(DateMaskTextWatcher(field))
        field.setText("032024")
        assertEquals("03/2024", field.text.toString())
        // Cutting the text back to the two month digits must leave "03" and must not keep or
        // re-add the "/".
        field.setText("03")
        assertEquals("03", field.text.toString())
    }

    @Test
    fun dateIsValidOnlyUpToTheCurrentMonth() {
        val march2024 = SimpleDateFormat("MM/yyyy").parse("03/2024")
        // currentDate stands in for today, so March 2024 itself passes and the following month,
        // April 2024, fails.
        assertTrue(DateMaskTextWatcher.isValid("03/2024", currentDate = march2024))
        assertFalse(DateMaskTextWatcher.isValid("04/2024", currentDate = march2024))
        assertFalse(DateMaskTextWatcher.isValid("13/2024"))
        // A month written with one digit fails even though it is otherwise a real month.
        assertFalse(DateMaskTextWatcher.isValid("3/2024"))
    }
}
