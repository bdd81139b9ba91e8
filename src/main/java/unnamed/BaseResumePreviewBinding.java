/*
 * Base data binding for a template card: it keeps the card's button, card, image and scaling root,
 * and routes the generic setVariable call to setPreview, which the generated subclass implements
 * to bind the page.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixtevik.curriculo.ui.views.ScaleLinearLayout;

/**
 * Data binding of list_item_resume_page, a template's card in the models pager; its variable is the
 * page (BR id 9) whose thumbnail it shows.
 */
public abstract class BaseResumePreviewBinding extends ViewDataBinding {
    public final MaterialButton fullScreenButton;
    public final MaterialCardView previewCard;
    public final AppCompatImageView preview;
    public final ScaleLinearLayout root;
    protected ResumePage mPreview;

    protected BaseResumePreviewBinding(DataBindingComponent bindingComponent, View root, MaterialButton fullScreenButton,
            MaterialCardView previewCard, AppCompatImageView preview, ScaleLinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.fullScreenButton = fullScreenButton;
        this.previewCard = previewCard;
        this.preview = preview;
        this.root = rootLayout;
    }

    public abstract void setPreview(ResumePage preview);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 9 is handled; any other id returns false, so the caller learns that
        // this binding has no such variable.
        if (variableId != 9) {
            return false;
        }
        // The cast throws ClassCastException when a value that is not a ResumePage is bound under
        // id 9; null passes through to setPreview.
        setPreview((ResumePage) value);
        return true;
    }
}
