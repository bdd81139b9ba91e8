/*
 * Data binding base for a layout with label, value and hint AppCompatTextViews. It holds the bound
 * Experience item and its q74 details, which subclasses set through setItem and setDetails.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextViewsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Experience mItem;
    public q74 mDetails;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView hintView;

    public TextViewsBinding(Object bindingComponent, View root, AppCompatTextView labelView,
                            AppCompatTextView valueView, AppCompatTextView hintView) {
        super(root, 0, bindingComponent);
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    public abstract void setItem(Experience item);

    public abstract void setDetails(q74 details);
}
