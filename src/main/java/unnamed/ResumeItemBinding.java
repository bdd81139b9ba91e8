package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for one resume item. It holds the name field, title, avatar and card views taken from
 * the inflated layout.
 */
public abstract class ResumeItemBinding extends ViewDataBinding
{
    /**
     * Always 0, set once in the static block.
     */
    public static final int DEFAULT_FLAGS;
    public final AppCompatImageView avatarImage;
    public final MaterialCardView cardView;
    public final TextInputEditText nameField;
    public final AppCompatTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }
    
    public ResumeItemBinding(final Object o, final View view, final TextInputEditText nameField, final AppCompatTextView titleText, final AppCompatImageView avatarImage, final MaterialCardView cardView) {
        // The local field count is 0, so this binding tracks no observable variables.
        super(view, 0, o);
        this.nameField = nameField;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
    }
}
