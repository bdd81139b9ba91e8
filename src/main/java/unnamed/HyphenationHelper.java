/*
 * Passes a hyphenation frequency straight to a StaticLayout.Builder, which exists from API 23.
 */
package unnamed;

import android.text.StaticLayout;

public final class HyphenationHelper {
    public static void setHyphenation(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }
}
