/*
 * Holds colour maths and a few unrelated helpers. srgbToLinear and linearToSrgb move channels
 * between gamma-encoded and linear form, and blendColors uses them to mix ARGB colours in linear
 * light. labToArgb builds a grey from a lightness using the XYZ white-point array. encodeCharacter
 * writes Data Matrix codewords into a shared DataMatrixEncoderState and advances its position.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import kotlin.math.roundToInt

public object ColorUtils : OpenHelper.Factory, SymbolEncoder {

    /**
     * Inverse sRGB curve for a channel in 0..1. Values up to 0.04045 take the linear segment and
     * larger ones the 2.4 power curve, so 0.5 gives about 0.214.
     */
    fun srgbToLinear(f: Float): Float {
        return if (f <= 0.04045f) f / 12.92f else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    }

    /**
     * Forward sRGB curve with exponent 1/2.4, undoing srgbToLinear, so about 0.214 maps back to
     * roughly 0.5.
     */
    fun linearToSrgb(f: Float): Float {
        return if (f <= 0.0031308f) f * 12.92f else (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    /**
     * ObjectAnimator reaches setProgress through the property name. It animates from the current
     * progress to the target over 300 ms, slowing near the end, and the call returns while the
     * animation runs.
     */
    fun animateProgress(indicator: LinearProgressIndicator, progress: Int) {
        val animator = ObjectAnimator.ofInt(indicator, "progress", *intArrayOf(indicator.progress, progress))
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Channels are unpacked with a signed shift and then masked to 0..255, so an alpha above 127
     * still decodes correctly. For example, 0xFF336699 gives alpha 1.0 and red 0.2, which
     * linearises to about 0.033. Colour channels pass through MathUtils.interpolate in linear form
     * and alpha without the curve. Each result is scaled by 255, rounded and repacked.
     */
    fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
        if (startColor == endColor) {
            return startColor
        }
        val startAlpha = (255 and (startColor shr 24)) / 255.0f
        val startRed = srgbToLinear((255 and (startColor shr 16)) / 255.0f)
        val startGreen = srgbToLinear((255 and (startColor shr 8)) / 255.0f)
        val startBlue = srgbToLinear((255 and startColor) / 255.0f)
        val endRed = srgbToLinear((255 and (endColor shr 16)) / 255.0f)
        val endGreen = srgbToLinear((255 and (endColor shr 8)) / 255.0f)
        val endBlue = srgbToLinear((endColor and 255) / 255.0f)
        val blue = MathUtils.interpolate(endBlue, startBlue, fraction, startBlue)
        val alpha = MathUtils.interpolate(
            ((255 and (endColor shr 24)) / 255.0f),
            startAlpha,
            fraction,
            startAlpha
        )
        val red = MathUtils.interpolate(endRed, startRed, fraction, startRed)
        val green = MathUtils.interpolate(endGreen, startGreen, fraction, startGreen)
        val redValue = 255.0f * linearToSrgb(red)
        val greenValue = 255.0f * linearToSrgb(green)
        return ((alpha * 255.0f).roundToInt() shl 24) or
                (redValue.roundToInt() shl 16) or
                (greenValue.roundToInt() shl 8) or
                (255.0f * linearToSrgb(blue)).roundToInt()
    }

    /**
     * Each call builds a new DefaultOpenHelper from the configuration's context, name, callback
     * and no-backup flag.
     */
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return DefaultOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory)
    }

    /**
     * Recurses while the parent's own container is not a PackageFragment. It returns the parent
     * only when that parent sits directly in a package and is a ClassifierDescriptor, so a
     * function in class B nested in top-level A yields A. A null parent or a PackageFragment input
     * gives null.
     */
    fun findNearestClassAncestor(descriptor: ModuleDependencies): ClassifierDescriptor? {
        val parent = descriptor.containingDeclaration()
        return if (parent == null || descriptor is PackageFragment) null else {
            if (parent.containingDeclaration() !is PackageFragment) findNearestClassAncestor(parent)
            else if (parent is ClassifierDescriptor) parent
            else null
        }
    }

    fun readValue(source: ValueSource, p: ValueProvider): Any? {
        return source.get()
    }

    /**
     * Handles one ASCII-encodation step. The digit-pair and single-character branches advance
     * position. A latch leaves position unchanged, so the newly chosen mode encodes the same
     * character next.
     */
    override fun encodeCharacter(state: DataMatrixEncoderState) {
        if (HighLevelEncoder.determineConsecutiveDigitCount(state.message, state.position) >= 2) {
            // Two consecutive digits are packed into a single codeword.
            val c1 = state.message[state.position]
            val c2 = state.message[state.position + 1]
            if (!HighLevelEncoder.isDigit(c1) || !HighLevelEncoder.isDigit(c2)) {
                throw IllegalArgumentException("not digits: $c1$c2")
            }
            // Digits are offset by 130, so "12" becomes 1*10 + 2 + 130 = 142.
            state.writeChar((((c1.code - 48) * 10) + (c2.code - 48) + 130).toChar())
            state.position = state.position + 2
        } else {
            val c = state.currentChar()
            val lookAheadTest = HighLevelEncoder.lookAheadTest(state.message, state.position, 0)
            if (lookAheadTest != 0) {
                // Latch to the encodation mode chosen by the look-ahead test.
                when (lookAheadTest) {
                    // Each case writes its latch codeword and stores the mode number in
                    // encodingMode; a value outside 1..5 throws.
                    1 -> {
                        state.writeChar('\u00e6')
                        state.encodingMode = 1
                    }

                    2 -> {
                        state.writeChar('\u00ef')
                        state.encodingMode = 2
                    }

                    3 -> {
                        state.writeChar('\u00ee')
                        state.encodingMode = 3
                    }

                    4 -> {
                        state.writeChar('\u00f0')
                        state.encodingMode = 4
                    }

                    5 -> {
                        state.writeChar('\u00e7')
                        state.encodingMode = 5
                    }

                    else -> throw IllegalStateException("Illegal mode: $lookAheadTest")
                }
            } else if (HighLevelEncoder.isExtendedASCII(c.toChar())) {
                // Extended ASCII characters are written after an upper shift.
                state.writeChar('\u00eb')
                // Code 200 is written as 200 - 128 + 1 = 73.
                state.writeChar((c - 128 + 1).toChar())
                state.position = state.position + 1
            } else {
                // A plain character is written as its code plus one, so 'A' (65) becomes 66.
                state.writeChar((c + 1).toChar())
                state.position = state.position + 1
            }
        }
    }

    val WHITE_POINT_D50: WhitePoint = WhitePoint(0.34567f, 0.3585f)
    val WHITE_POINT_D55: WhitePoint = WhitePoint(0.33242f, 0.34743f)

    /**
     * Keeps the five bits starting at shift, giving 0..31; for example, 992 with shift 5 gives 31.
     */
    fun extractBits(value: Int, shift: Int): Int {
        val shifted = value shr shift
        return shifted and 31
    }

    /**
     * Treats f as lightness L*. L* below 1 returns opaque black (0xFF000000) and above 99 opaque
     * white (0xFFFFFFFF). The break points L* 8 and 0.008856452 coincide (903.2963 * 0.008856452 =
     * 8), so x, y and z get the same factor, giving a neutral grey. For L* 50, fy is 0.569 and
     * each white-point component is scaled by about 0.184.
     */
    fun labToArgb(f: Float): Int {
        val xyzD50Values = ColorUtils.WHITE_POINT_XYZ_D50
        if (f < 1.0f) {
            return -16777216
        }
        var lightness = f
        var belowEpsilon = false
        if (lightness > 99.0f) {
            return -1
        }
        val fy = (f + 16.0f) / 116.0f
        val y = if (f > 8.0f) fy * fy * fy else f / 903.2963f

        val cube = fy * fy * fy
        val aboveEpsilon = cube > 0.008856452f
        val x = if (aboveEpsilon) cube else ((116.0f * fy) - 16.0f) / 903.2963f
        if (!aboveEpsilon) {
            belowEpsilon = true
        }

        val z = if (belowEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cube
        return ColorConversion.argbFromXyz(
            (x * xyzD50Values[0]),
            (y * xyzD50Values[1]),
            (z * xyzD50Values[2])
        )
    }

    /**
     * Takes one 8-bit channel, linearises it and scales the result to 0..100, so 255 gives 100.
     */
    fun argbToLuminance(i: Int): Float {
        val f = i / 255.0f
        return (if (f <= 0.04045f) f / 12.92f else Math.pow(
            ((f + 0.055f) / 1.055f).toDouble(),
            2.4000000953674316
        ).toFloat()) * 100.0f
    }

    /**
     * Each recursive call drops one name segment, so the search ends at the root, which returns
     * null.
     */
    fun resolveClassDescriptor(module: ModuleContext, fqName: QualifiedName, lookupLocation: LookupSite): ClassDeclaration? {
        if (fqName.isRoot()) {
            return null
        }
        // For a.b.Outer.Inner, this lookup in package a.b.Outer finds nothing. a.b.Outer is then
        // resolved as a class and Inner is read from its inner-classes scope.
        val direct = module.getPackage(fqName.parent()).memberScope().getContributedClassifier(fqName.shortName(), lookupLocation) as? ClassDeclaration
        if (direct != null) {
            return direct
        }
        // Otherwise look the name up among the inner classes of the resolved parent class.
        return resolveClassDescriptor(module, fqName.parent(), lookupLocation)
            ?.innerClassesScope()
            ?.getContributedClassifier(fqName.shortName(), lookupLocation) as? ClassDeclaration
    }

    val RGB_TO_LMS = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )
    val LMS_TO_RGB = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )
    /**
     * Read by labToArgb on a 0..100 scale; WHITE_POINT_XYZ_D50_VALUES holds a triple with Y at 1.
     */
    val WHITE_POINT_XYZ_D50 = floatArrayOf(95.047f, 100.0f, 108.883f)
    /**
     * The middle row holds the Rec. 709 luminance weights, so it yields Y from linear sRGB.
     */
    val sRGB_TO_xyz: Array<FloatArray> = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )
    val WHITE_POINT_C: WhitePoint = WhitePoint(0.31006f, 0.31616f)
    val WHITE_POINT_D65: WhitePoint = WhitePoint(0.31271f, 0.32902f)
    val WHITE_POINT_XYZ_D50_VALUES = floatArrayOf(
        0.964212f, 1.0f, 0.825188f
    )

    /**
     * ((50 + 16) / 116)^3 * 100 is about 18.42, on the same 0..100 scale as argbToLuminance.
     */
    fun getMidGrayLuminance(): Float {
        val midGrayLightness = 50.0f
        return Math.pow((midGrayLightness + 16.0) / 116.0, 3.0).toFloat() * 100.0f
    }
}
