/*
 * Describes how one calendar item is drawn: fill, text and stroke colors, stroke width, a shape
 * appearance and non-negative insets. from reads these values from a style resource through the
 * MaterialCalendarItem attributes. applyTo turns them into a ripple-over-shape background wrapped
 * in insets and sets it, with the text color, on a TextView. Instances cannot be changed once
 * built, so one style can be applied to many views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Preconditions;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.WeakHashMap;

public final class CalendarItemStyle {

    public final int strokeWidth;

    public final Rect insets;

    public final ColorStateList fillColor;

    public final ColorStateList textColor;

    public final ColorStateList strokeColor;

    public final ShapeAppearanceModel shapeAppearance;

    /**
     * Rejects any negative inset with IllegalArgumentException before storing anything; colors and
     * shape are stored as given.
     */
    public CalendarItemStyle(
            ColorStateList backgroundColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceModel shapeAppearanceModel,
            Rect insets
    ) {
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Fails with IllegalArgumentException for a styleResId of 0. Every missing dimension attribute
     * defaults to 0, so a style with no insets yields Rect(0, 0, 0, 0). Insets use
     * getDimensionPixelOffset, which truncates, while strokeWidth uses getDimensionPixelSize,
     * which rounds and makes any non-zero value at least one pixel.
     */
    public static CalendarItemStyle from(Context context, int styleResId) {
        Preconditions.checkArgument(
                styleResId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
        );

        TypedArray themedAttributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        int insetLeft = themedAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop = themedAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight = themedAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom = themedAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, themedAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = MaterialResources.getColorStateList(context, themedAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, themedAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth = themedAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);

        int shapeAppearanceId = themedAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
        int shapeAppearanceOverlayId = themedAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);

        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
                .builder(context, shapeAppearanceId, shapeAppearanceOverlayId)
                .build();
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        themedAttributes.recycle();
        return new CalendarItemStyle(backgroundColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
    }

    /**
     * When maskColor is non-null it replaces fillColor as the background fill; pass null to use
     * the style's own fill.
     */
    public final void applyTo(TextView view, ColorStateList maskColor) {
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        // The mask shares the shape but gets no fill color; it only bounds where the ripple is
        // drawn.
        MaterialShapeDrawable mask = new MaterialShapeDrawable();

        background.setShapeAppearanceModel(shapeAppearance);
        mask.setShapeAppearanceModel(shapeAppearance);

        background.setFillColor(maskColor == null ? fillColor : maskColor);
        background.setStroke(strokeWidth, strokeColor);

        view.setTextColor(textColor);
        // The ripple color is textColor at alpha 30 of 255, so textColor must be non-null here.
        RippleDrawable rippleDrawable = new RippleDrawable(textColor.withAlpha(30), background, mask);
        // The insets wrap the whole ripple, so both the background and the ripple are drawn inside
        // the inset area.
        InsetDrawable insetDrawable = new InsetDrawable(rippleDrawable, insets.left, insets.top, insets.right, insets.bottom);
        WeakHashMap<View, ViewPropertyAnimation> animators = ViewCompat.a_4;
        ViewCompat.d.q(view, insetDrawable);
    }
}
