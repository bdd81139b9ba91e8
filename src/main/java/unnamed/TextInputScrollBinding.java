package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View holder for a layout whose root is a ScrollView. getRoot returns that ScrollView, not the
 * edit text.
 */
public final class TextInputScrollBinding implements HasRootView {
    public final ScrollView rootView;
    public final TextInputEditText editText;
    public final AppCompatTextView textView;

    public TextInputScrollBinding(
            ScrollView scrollView,
            TextInputEditText textInputEditText,
            AppCompatTextView appCompatTextView) {
        this.rootView = scrollView;
        this.editText = textInputEditText;
        this.textView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
