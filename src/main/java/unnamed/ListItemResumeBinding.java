/*
 * Binds one saved resume's card. The inflate method finds the name, role and progress texts.
 * setResume and setListener only store their values, and executePendingBindings writes the
 * resume's texts and sets the card's click, which calls onResumeEditClicked with that resume.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.ResumeActionListener;

/**
 * Binding of list_item_resume: a saved resume's card with its name, role and progress. A click on
 * the card hands the resume to the listener.
 */
public class ListItemResumeBinding implements ViewBinding {
    public final MaterialCardView resumeCard;
    public final TextView name;
    public final TextView role;
    public final TextView progress;
    private Resume resume;
    private ResumeActionListener listener;

    public ListItemResumeBinding(final MaterialCardView root, final TextView name, final TextView role, final TextView progress) {
        this.resumeCard = root;
        this.name = name;
        this.role = role;
        this.progress = progress;
    }

    public static ListItemResumeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.list_item_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The three text views are found with findViewById and are not checked for presence.
        return new ListItemResumeBinding(root, root.findViewById(R.id.name), root.findViewById(R.id.role), root.findViewById(R.id.progress));
    }

    public void setResume(final Resume resume) {
        this.resume = resume;
    }

    public void setListener(final ResumeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the values set so far.
     */
    public void executePendingBindings() {
        final Resume item = resume;
        final ResumeActionListener clickListener = listener;
        // With no resume set, the texts keep whatever they showed before, for example from an
        // earlier row when the view is reused.
        if (item != null) {
            name.setText(item.getName());
            role.setText(item.getRole());
            // The progress value is the single format argument of R.string.resume_progress.
            progress.setText(getRoot().getContext().getString(R.string.resume_progress, item.getProgress()));
        }
        // The click is set only when both a listener and a resume are present; otherwise any
        // earlier click is removed. The captured item keeps the resume from this call even if
        // setResume is called later.
        resumeCard.setOnClickListener(clickListener == null || item == null ? null : view -> clickListener.onResumeEditClicked(item));
    }

    @Override
    public View getRoot() {
        return resumeCard;
    }
}
