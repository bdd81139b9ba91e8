/*
 * Returns true only when the sequence is non-null and has at least one character.
 */
package unnamed

fun CharSequence?.isNotNullOrEmpty() = !isNullOrEmpty()
