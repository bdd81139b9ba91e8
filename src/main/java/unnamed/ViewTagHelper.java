/*
 * Property accessor that reads and writes a view's accessibility description through
 * ViewHelpers.Api30, and skips updates when the old and new text match by content.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * Property accessor for a CharSequence value; an update is needed only when the text differs.
 */
public final class ViewTagHelper extends ViewHelpers.AccessibilityProperty {

    @Override
    public final Object getValue(View view) {
        return ViewHelpers.Api30.getDescription(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelpers.Api30.setDescription(view, (CharSequence) value);
    }

    @Override
    public final boolean shouldUpdate(Object first, Object second) {
        // TextUtils.equals compares by content and treats two nulls as equal, so going from null
        // to null is not an update.
        return !TextUtils.equals((CharSequence) first, (CharSequence) second);
    }

    /**
     * The index, type and API bounds go to the base class unchanged.
     */
    public ViewTagHelper(int index, Class paramType, int minApiVersion, int maxApiVersion) {
        super(index, paramType, minApiVersion, maxApiVersion);
    }
}
