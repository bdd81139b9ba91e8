/*
 * Finds the word at or next to an index, using the BreakIterator in impl for boundaries and its
 * own letter-or-digit test to tell words from spaces and punctuation. setText must run first so
 * that impl and the text agree; impl is lateinit, and reading it unset throws.
 */
package unnamed

import java.text.BreakIterator

class WordBreakSegmenter : Segmenter() {
    lateinit var impl: BreakIterator

    override fun nextWord(index: Int): IntArray? {
        var offset = index
        if (text.isEmpty()) return null
        if (offset >= text.length) return null
        if (offset < 0) offset = 0

        // The condition reduces to !isWordChar(offset): it hops forward break by break until a
        // letter or digit starts at offset.
        while (!isWordChar(offset) && (!isWordChar(offset) || offset != 0 && isWordChar(offset - 1))) {
            offset = impl.following(offset)
            if (offset == BreakIterator.DONE) return null
        }
        // Example: with word breaks at 0, 2, 3 and 8 in "hi there", index 2 hops to 3, and the end
        // is 8. Since 8 is a word end, the range is 3 to 8.
        val endOfWord = impl.following(offset)
        return if (endOfWord != BreakIterator.DONE && isWordEnd(endOfWord)) {
            createRange(offset, endOfWord)
        } else {
            null
        }
    }

    override fun previousWord(index: Int): IntArray? {
        var offset = index
        val len = text.length
        if (len <= 0) return null
        if (offset <= 0) return null
        if (offset > len) offset = len
        // Steps back while offset follows a non-word character and is not a word end. In the same
        // text, index 3 moves back to 2, and the start 0 then gives the range 0 to 2.
        while (offset > 0 && !isWordChar(offset - 1) && !isWordEnd(offset)) {
            offset = impl.preceding(offset)
            if (offset == BreakIterator.DONE) return null
        }
        val startOfWord = impl.preceding(offset)
        return if (startOfWord != BreakIterator.DONE && isWordChar(startOfWord) && (startOfWord == 0 || !isWordChar(startOfWord - 1))) {
            createRange(startOfWord, offset)
        } else {
            null
        }
    }

    fun setText(value: String) {
        text = value
        impl.setText(value)
    }

    fun isWordEnd(i: Int): Boolean {
        return i > 0 && isWordChar(i - 1) && (i == text.length || !isWordChar(i))
    }

    fun isWordChar(i: Int): Boolean {
        return if (i >= 0 && i < text.length) {
            val c = text.codePointAt(i)
            Character.isLetterOrDigit(c)
        } else {
            false
        }
    }

    companion object {
        var instance: WordBreakSegmenter? = null
    }
}
