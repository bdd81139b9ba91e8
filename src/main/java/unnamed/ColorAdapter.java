/*
 * Reads a color from JSON as three or four numbers, optionally wrapped in an array, and packs them
 * into an Android ARGB int.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Color;

import java.io.IOException;

public final class ColorAdapter implements JsonValueParser {

    public static final ColorAdapter instance = new ColorAdapter();

    @Override
    public final Object parse(JsonReader reader, float defaultValue) throws IOException {
        boolean array = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (array) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        // Alpha is optional; if no fourth number follows, it defaults to 1.0.
        double a = reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : 1.0d;
        if (array) {
            reader.endArray();
        }
        // Components given in the 0..1 range are scaled up to 0..255
        if (r <= 1.0d && g <= 1.0d && b <= 1.0d) {
            r *= 255.0d;
            g *= 255.0d;
            b *= 255.0d;
            // Alpha is scaled only in this branch, so [0.5, 1, 0] gives r=127, g=255, b=0 and
            // alpha 255 after the int casts truncate.
            if (a <= 1.0d) {
                a *= 255.0d;
            }
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
