/*
 * Holds a prebuilt JSON name option set for matching object keys "nm", "r" and "hd".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class KeyNames
{
    public static final JsonReader.Options NAMES;
    
    static {
        NAMES = JsonReader.Options.of("nm", "r", "hd");
    }
}
