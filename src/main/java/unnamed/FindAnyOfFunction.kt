/*
 * Searches from startIndex for the first position where any delimiter matches, and returns that
 * position with the matched delimiter's length, or null. At each position, delimiters are tried in
 * list order and the first match wins. So with ["ab", "abc"] and text "abc" at index 0, the result
 * is (0, 2).
 */
package unnamed

class FindAnyOfFunction(
    val delimiters: List<String>,
    val ignoreCase: Boolean
) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val found: Pair<Int, String>? = run {
            // A single delimiter compared case-sensitively skips the scan and uses indexOf
            // directly.
            if (!ignoreCase && delimiters.size == 1) {
                val delimiter = delimiters.single()
                val index = sequence.indexOf(delimiter, startIndex)
                return@run if (index < 0) null else index to delimiter
            } else {
                // A negative start is clamped to 0 before scanning.
                val startIndex = if (startIndex < 0) 0 else startIndex
                // The range runs up to and including length, so an empty delimiter can still match
                // at the very end.
                val indices = IntRange(startIndex, sequence.length)
                val step: Int = indices.step
                val last = indices.last

                // An IntRange step is 1, so this only checks that startIndex is at most length; a
                // start past the end yields null.
                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                    var index = startIndex
                    while (true) {
                        val matching = delimiters.firstOrNull { delimiter ->
                            // a String sequence uses the String overload, any other one the CharSequence overload
                            if (sequence is String) {
                                delimiter.regionMatches(0, sequence, index, delimiter.length, ignoreCase)
                            } else {
                                delimiter.regionMatches(0, sequence, index, delimiter.length, ignoreCase)
                            }
                        }
                        // Example: "a,b" with [",", ";"] from 0 finds nothing at 0 and matches ","
                        // at 1, giving (1, 1).
                        if (matching != null) {
                            return@run index to matching
                        }
                        if (index == last) break
                        index += step
                    }
                }

                return@run null
            }
        }
        // The matched delimiter string is reduced to its length for the result.
        return found?.let { it.first to it.second.length }
    }
}
