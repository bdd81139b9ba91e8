/*
 * Looks up a color resource by id without applying any theme.
 */
package unnamed;

import android.content.res.Resources;

public final class ColorCompat {

    public static int getColor(Resources resources, int id) {
        return resources.getColor(id, (Resources.Theme) null);
    }
}
