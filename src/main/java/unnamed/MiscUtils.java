/*
 * Unrelated static helpers for hashing, list access, string building and error reporting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class MiscUtils {

  public static int hashCombine(List oh, int reseed, int m) {
    int h = reseed;
    // Integer arithmetic wraps on overflow; for example, reseed 1, list hash 2 and m 31 give (1 +
    // 2) * 31 = 93.
    h += oh.hashCode();
    h *= m;
    return h;
  }

  public static Object getFromEnd(ArrayList b, int i) {
    // i counts from the end starting at 1, so i = 1 returns the last element; i = 0 or i above the
    // size throws.
    return b.get(b.size() - i);
  }

  public static String appendAll(StringBuilder sb, long seq, String suffix) {
    sb.append(seq);
    sb.append(suffix);
    // The builder keeps the appended text, so repeated calls with the same builder accumulate.
    return sb.toString();
  }

  public static void reportJsonError(
          JSONException e,
          com.inmobi.media.gl om) {
    com.inmobi.media.hm error = new com.inmobi.media.hm(e);
    om.a(error);
  }

}
