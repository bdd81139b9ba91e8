/*
 * Parses a font-family XML resource into one of two results: a provider request when the
 * authority, package and query attributes are all set, or otherwise a list of inline font entries.
 * parseFontFamily moves to the first start tag and reads the family attributes. It then either
 * skips the body and builds a FontRequest whose certificates come from readCertificates, or walks
 * the font child tags into FontItem records. skipSubtree is the shared helper that consumes a
 * tag's remaining content, so parsing resumes at the parent's next child. Each TypedArray is
 * recycled as soon as its values are read.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import androidx.core.R;
import androidx.core.provider.FontRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public final class FontParser {

    /**
     * Result for a family served by a provider: the request plus the family-level italic and
     * weight values and the fallback name.
     */
    public static final class FontProviderResult implements FontResult {
        public final FontRequest request;
        public final int italic;
        public final int weight;
        public final String fallbackName;

        public FontProviderResult(FontRequest request, int italic, int weight, String fallbackName) {
            this.request = request;
            this.italic = italic;
            this.weight = weight;
            this.fallbackName = fallbackName;
        }
    }

    /**
     * Result for a family declared inline; as built by parseFontFamily it always holds at least
     * one FontItem.
     */
    public static final class FontFamilyResult implements FontResult {
        public final FontItem[] fonts;

        public FontFamilyResult(FontItem[] fontItemArr) {
            this.fonts = fontItemArr;
        }
    }

    /**
     * Common return type, so parseFontFamily can hand back either form, to be told apart by its
     * runtime class.
     */
    public interface FontResult {
    }

    /**
     * One font child's attributes; resourceId is 0 and fileName may be null when the font
     * attribute has no value.
     */
    public static final class FontItem {
        public final String fileName;
        public final int resourceId;
        public final String style;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;

        public FontItem(int weight, int ttcIndex, int resourceId, String fileName, String style, boolean italic) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.style = style;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
    }

    public static FontResult parseFontFamily(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        // Event codes follow XmlPullParser: 2 is START_TAG, 1 is END_DOCUMENT and 3 is END_TAG.
        // This loop skips leading events until the first start tag or the end of the document.
        do {
            type = parser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);
        // Reaching the end of the document without any start tag falls through to the exception at
        // the bottom.
        if (type == 2) {
            parser.require(2, null, "font-family");
            if (parser.getName().equals("font-family")) {
                TypedArray familyAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);
                String authority = familyAttrs.getString(0);
                String providerPackage = familyAttrs.getString(4);
                String query = familyAttrs.getString(5);
                int certificatesId = familyAttrs.getResourceId(1, 0);
                int familyItalic = familyAttrs.getInteger(2, 1);
                int familyWeight = familyAttrs.getInteger(3, 500);
                String fallbackName = familyAttrs.getString(6);
                // All family values are copied out before recycle, because the TypedArray must not
                // be read afterwards.
                familyAttrs.recycle();
                // A family becomes a provider request only when all three provider attributes are
                // set; if any one is missing, the inline path is taken.
                if (authority == null || providerPackage == null || query == null) {
                    ArrayList fonts = new ArrayList();
                    // Loops until the font-family end tag; start tags of children are the only
                    // events acted on.
                    while (parser.next() != 3) {
                        if (parser.getEventType() == 2) {
                            if (parser.getName().equals("font")) {
                                TypedArray fontAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
                                // Each font attribute has two indexes; the higher one is used when
                                // it has a value, otherwise the lower one. Example: with neither
                                // weight index set, weight is 400; italic is true only when the
                                // value read is exactly 1, so 0 or 2 both give false.
                                int weightIndex = fontAttrs.hasValue(8) ? 8 : 1;
                                int weight = fontAttrs.getInt(weightIndex, 400);
                                int italicIndex = fontAttrs.hasValue(6) ? 6 : 2;
                                boolean italic = 1 == fontAttrs.getInt(italicIndex, 0);
                                int ttcIndexAttr = fontAttrs.hasValue(9) ? 9 : 3;
                                int styleIndex = fontAttrs.hasValue(7) ? 7 : 4;
                                String style = fontAttrs.getString(styleIndex);
                                int ttcIndex = fontAttrs.getInt(ttcIndexAttr, 0);
                                int fontIndex = fontAttrs.hasValue(5) ? 5 : 0;
                                int fontResourceId = fontAttrs.getResourceId(fontIndex, 0);
                                String fileName = fontAttrs.getString(fontIndex);
                                fontAttrs.recycle();
                                // Consumes any nested content up to the font tag's own end, so the
                                // outer loop's next call sees the following sibling.
                                while (parser.next() != 3) {
                                    skipSubtree(parser);
                                }
                                fonts.add(new FontItem(weight, ttcIndex, fontResourceId, fileName, style, italic));
                            } else {
                                // Children other than font are skipped whole, including their
                                // nested tags.
                                skipSubtree(parser);
                            }
                        }
                    }
                    // A family with no font children yields null rather than an empty result.
                    if (!fonts.isEmpty()) {
                        return new FontFamilyResult((FontItem[]) fonts.toArray(new FontItem[0]));
                    }
                    return null;
                }
                // The provider path ignores the body and consumes it up to the family end tag,
                // leaving the parser after the font-family element.
                while (parser.next() != 3) {
                    skipSubtree(parser);
                }
                // A certificates id of 0 makes readCertificates return an empty list rather than
                // fail.
                return new FontProviderResult(new FontRequest(authority, providerPackage, query, readCertificates(resources, certificatesId)), familyItalic, familyWeight, fallbackName);
            }
            skipSubtree(parser);
            return null;
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * Builds a list of certificate sets, each a list of Base64-decoded byte arrays. A resource id
     * of 0 or an empty typed array gives an empty list.
     */
    public static List<List<byte[]>> readCertificates(Resources resources, int resourceId) {
        if (resourceId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(resourceId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList result = new ArrayList();
            // an array of references holds several certificate sets, otherwise it is a single set
            if (TypedArrayCompat.getType(typedArray, 0) == 1) {
                for (int index = 0; index < typedArray.length(); index++) {
                    int arrayId = typedArray.getResourceId(index, 0);
                    // Entries that hold no reference (id 0) are skipped, so the result can hold
                    // fewer sets than the array has entries.
                    if (arrayId != 0) {
                        String[] encoded = resources.getStringArray(arrayId);
                        ArrayList certificates = new ArrayList();
                        for (String str : encoded) {
                            // Base64.decode with flag 0 throws IllegalArgumentException on
                            // malformed input; the exception propagates after the finally block
                            // recycles the array.
                            certificates.add(Base64.decode(str, 0));
                        }
                        result.add(certificates);
                    }
                }
            } else {
                String[] encoded = resources.getStringArray(resourceId);
                ArrayList certificates = new ArrayList();
                for (String str : encoded) {
                    certificates.add(Base64.decode(str, 0));
                }
                result.add(certificates);
            }
            return result;
        } finally {
            // Recycling in finally covers every exit, including the early empty return and any
            // decode failure.
            typedArray.recycle();
        }
    }

    /**
     * Precondition: the current event is a start tag. Depth starts at 1 for that tag and returns
     * right after its matching end tag. Example: positioned on a in <a><b/></a>, the b start
     * raises depth to 2, the b end lowers it to 1 and the a end to 0, ending the loop.
     */
    public static void skipSubtree(XmlResourceParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }

    /**
     * Delegates straight to TypedArray.getType, which returns a TypedValue type code such as 1 for
     * a reference.
     */
    public static final class TypedArrayCompat {
        public static int getType(TypedArray typedArray, int i) {
            return typedArray.getType(i);
        }
    }
}
