/*
 * Static helpers that build strings with StringBuilder and build a HashMap holding one entry.
 */
package unnamed;

import java.util.HashMap;

public final class StringUtils3
{
    public static String concatObject(final String s, final Object o) {
        // append(Object) turns null into "null", so concatObject("id=", null) gives "id=null".
        return new StringBuilder(s).append(o).toString();
    }

    public static String concatWithChar(final String s, final String s2, final char c) {
        // For example, concatWithChar("a", "b", '!') gives "ab!".
        return new StringBuilder(s).append(s2).append(c).toString();
    }

    public static StringBuilder startBuilder(final String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder concatThree(final String s, final String s2, final String s3) {
        return new StringBuilder(s).append(s2).append(s3);
    }

    /**
     * Returns a new mutable map that holds only the single pair given.
     */
    public static HashMap mapOf(final String s, final String s2) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(s, s2);
        return hashMap;
    }
}
