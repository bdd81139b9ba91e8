/*
 * Passes each consumed value, cast to String, to InAppMessageStreamManager.i, and offers static
 * helpers that join three ints or three strings.
 */
package unnamed;


public final class StreamConsumer implements Consumer2 {

    public static int sum(int first, int second, int third) {
        return zzto.zzD(first) + second + third;
    }

    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    @Override
    public void accept(Object value) {
        InAppMessageStreamManager.i((String) value);
    }
}
