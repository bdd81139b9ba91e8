/*
 * Combines two nullable values into one key that equals another only when both parts are equal.
 * Enum parts hash by ordinal and null parts by 0, combined as 31*left+right. For example, left
 * null and right an enum of ordinal 2 give 2.
 */
package unnamed

class JoinedKey(
    val left: Any?,
    val right: Any?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false
        if (left != other.left) return false
        if (right != other.right) return false
        return true
    }

    override fun hashCode(): Int {
        // Enum keys hash by ordinal
        var result = when (left) {
            is Enum<*> -> left.ordinal
            else -> left?.hashCode() ?: 0
        }
        result = 31 * result + when (right) {
            is Enum<*> -> right.ordinal
            else -> right?.hashCode() ?: 0
        }
        return result
    }

    override fun toString(): String {
        return "JoinedKey(left=$left, right=$right)"
    }


}
