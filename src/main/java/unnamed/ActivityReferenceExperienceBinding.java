/*
 * Holds fixed references to the reference screen's views, so the activity reaches them without
 * lookups. The constructor stores each argument as given, and getRoot returns the layout's root.
 */
package unnamed;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_reference_experience that ReferenceExperienceActivity uses; the hand-written BindingInflater looks them up
 * and builds this.
 */
public final class ActivityReferenceExperienceBinding implements ViewBinding {
    /**
     * Kept private because ViewBinding exposes it through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton addReference;
    /**
     * A second add button, separate from addReference, for the empty list.
     */
    public final MaterialButton addReferenceEmpty;
    public final LinearLayout buttonBar;
    /**
     * Compose host that places dialog content inside the view hierarchy.
     */
    public final ComposeView dialogContent;
    public final MaterialButton goForward;
    public final AppCompatImageView infoIcon;
    public final MaterialButton infoText;
    public final InlineAdaptiveBannerAdView inlineBanner;
    /**
     * Hosts the fragments of the screen's navigation graph.
     */
    public final FragmentContainerView navHost;
    public final ConstraintLayout notificationDialogContainer;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the field order one for one. Nothing is checked for null here, so a null
     * argument is stored as it is.
     */
    public ActivityReferenceExperienceBinding(
            ConstraintLayout rootView,
            MaterialButton addReference,
            MaterialButton addReferenceEmpty,
            LinearLayout buttonBar,
            ComposeView dialogContent,
            MaterialButton goForward,
            AppCompatImageView infoIcon,
            MaterialButton infoText,
            InlineAdaptiveBannerAdView inlineBanner,
            FragmentContainerView navHost,
            ConstraintLayout notificationDialogContainer,
            RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addReference = addReference;
        this.addReferenceEmpty = addReferenceEmpty;
        this.buttonBar = buttonBar;
        this.dialogContent = dialogContent;
        this.goForward = goForward;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.inlineBanner = inlineBanner;
        this.navHost = navHost;
        this.notificationDialogContainer = notificationDialogContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The return type is narrowed to ConstraintLayout instead of View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
