/*
 * Holds the views of a scrolling text-entry layout: the scroll view root, a text input field and a
 * text view, reached as fields.
 */
package unnamed;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputScrollBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextInputEditText activities;
    public final AppCompatTextView lengthHint;

    public TextInputScrollBinding(
            ScrollView scrollView,
            TextInputEditText textInputEditText,
            AppCompatTextView appCompatTextView) {
        this.rootView = scrollView;
        this.activities = textInputEditText;
        this.lengthHint = appCompatTextView;
    }

    /**
     * Narrows the return type to ScrollView, so callers get the scroll view without a cast.
     */
    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
