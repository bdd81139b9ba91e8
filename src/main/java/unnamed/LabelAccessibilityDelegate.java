/*
 * Labels a host view's accessibility node with the EditText of the holder's input layout, which is
 * looked up again each time the node is built.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

/**
 * Marks the host's node as labelled by the wrapped EditText.
 */
public final class LabelAccessibilityDelegate extends View.AccessibilityDelegate {

    public final InputLayoutHolder holder;

    public LabelAccessibilityDelegate(InputLayoutHolder inputLayoutHolder) {
        this.holder = inputLayoutHolder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText editText = this.holder.inputLayout.getEditText();
        // The layout may have no edit text yet; in that case the node gets no label.
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
