/*
 * Binds the new-resume card of the home list. setListener only stores the listener, and
 * executePendingBindings then puts it on the card as its click action. The card stays without a
 * click action until that call is made.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.ResumeActionListener;

/**
 * Binding of list_item_create_resume: the card that starts a new resume.
 */
public class ListItemCreateResumeBinding implements ViewBinding {
    public final MaterialCardView createResumeCard;
    private ResumeActionListener listener;

    public ListItemCreateResumeBinding(final MaterialCardView root) {
        this.createResumeCard = root;
    }

    public static ListItemCreateResumeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.list_item_create_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListItemCreateResumeBinding((MaterialCardView) root);
    }

    public void setListener(final ResumeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the values set so far.
     */
    public void executePendingBindings() {
        final ResumeActionListener clickListener = listener;
        // The listener is copied into a local variable, so the lambda keeps the listener that was
        // set at this call. A later setListener has no effect until executePendingBindings runs
        // again, and a null listener removes the click action.
        createResumeCard.setOnClickListener(clickListener == null ? null : view -> clickListener.onNewResumeClicked());
    }

    @Override
    public View getRoot() {
        return createResumeCard;
    }
}
