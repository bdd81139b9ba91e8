/*
 * Holds the views of a layout made of a constraint layout root, an image view and a material
 * button, so callers reach them as fields. getRoot returns the constraint layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final AppCompatImageView imageView;

    /**
     * The arguments come in a different order from the fields: image view, then root, then button.
     */
    public ImageButtonLayoutBinding(AppCompatImageView appCompatImageView,
                                    ConstraintLayout constraintLayout,
                                    MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.button = materialButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
