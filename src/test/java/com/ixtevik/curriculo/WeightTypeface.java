package com.ixtevik.curriculo;

import android.graphics.Typeface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * Robolectric's legacy typeface gives a font file's weight (400, 700) as its style, and a StyleSpan
 * with that style then indexes past the four default typefaces. As on a device, weights from 600 up
 * count as bold here.
 */
@Implements(Typeface.class)
public class WeightTypeface extends ShadowLegacyTypeface {
    @Implementation
    protected static Typeface defaultFromStyle(int style) {
        int known = style <= Typeface.BOLD_ITALIC ? style : style >= 600 ? Typeface.BOLD : Typeface.NORMAL;
        return Typeface.create((String) null, known);
    }
}
