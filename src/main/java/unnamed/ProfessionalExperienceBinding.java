/*
 * Holds typed references to the views of the professional experience layout. inflate inflates the
 * layout with no parent and hands its CoordinatorLayout root to the constructor, which looks up
 * each view by id once. find throws if any view is absent, so a layout missing a view fails at
 * inflation rather than on later use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixtevik.curriculo.R;

/**
 * View binding of activity_professional_experience: the list of experiences and the three-step form.
 */
public final class ProfessionalExperienceBinding implements ViewBinding {
    /**
     * The root is kept private and given out through getRoot, as ViewBinding requires.
     */
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearProgressIndicator progressIndicator;
    public final AppCompatImageView infoIcon;
    public final AppCompatTextView infoText;
    public final AppCompatTextView progressText;
    public final RecyclerView recyclerView;
    public final FragmentContainerView navHost;
    public final MaterialButton addXpEmpty;
    public final MaterialButton addXp;
    public final LinearLayout buttonBar;
    public final MaterialButton goBack;
    public final MaterialButton goForward;
    public final InlineAdaptiveBannerAdView inlineBanner;
    /**
     * NotificationsStateCollector shows and hides this container as the prompt's visibility
     * changes.
     */
    public final FrameLayout notificationDialogContainer;
    public final ComposeView dialogContent;

    private ProfessionalExperienceBinding(CoordinatorLayout root) {
        rootView = root;
        toolbar = find(root, R.id.toolbar);
        progressIndicator = find(root, R.id.progressIndicator);
        infoIcon = find(root, R.id.infoIcon);
        infoText = find(root, R.id.infoText);
        progressText = find(root, R.id.progressText);
        recyclerView = find(root, R.id.recyclerView);
        navHost = find(root, R.id.navHost);
        addXpEmpty = find(root, R.id.addXpEmpty);
        addXp = find(root, R.id.addXp);
        buttonBar = find(root, R.id.buttonBar);
        goBack = find(root, R.id.goBack);
        goForward = find(root, R.id.goForward);
        inlineBanner = find(root, R.id.inlineBanner);
        notificationDialogContainer = find(root, R.id.notificationDialogContainer);
        dialogContent = find(root, R.id.dialogContent);
    }

    /**
     * Searches the root's descendants for the id. The generic return type is inferred at each call
     * from the field being assigned, so a view of another type fails there with a cast exception.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the missing view by its resource name, such as the name of
            // R.id.toolbar, rather than its number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the layout is attached nowhere, and the caller places getRoot, for instance
     * by setting it as an activity's content.
     */
    public static ProfessionalExperienceBinding inflate(LayoutInflater inflater) {
        return new ProfessionalExperienceBinding(
                (CoordinatorLayout) inflater.inflate(R.layout.activity_professional_experience, null, false));
    }
}
