/*
 * Holds the course experience screen's views as final fields, so callers reach each one without a
 * lookup. The constructor only stores what it is given and checks nothing, so a wrong or null view
 * shows up only where it is used. getRoot hands back the outer layout, which is the view a
 * ViewBinding user attaches.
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
 * Views of activity_course_experience, the binding of CourseExperienceActivity; the LayoutInflater.ActivityBinding
 * extension property looks them up and builds this.
 */
public final class CourseDraft implements ViewBinding {
    /**
     * Kept private, so callers reach the root only through getRoot, as the ViewBinding interface
     * asks.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton addCourse;
    public final MaterialButton addCourseEmpty;
    public final LinearLayout buttonBar;
    public final ConstraintLayout container;
    public final ComposeView dialogContent;
    public final MaterialButton goForward;
    public final AppCompatImageView infoIcon;
    public final MaterialButton infoText;
    public final InlineAdaptiveBannerAdView inlineBanner;
    public final FragmentContainerView navHost;
    public final ConstraintLayout notificationDialogContainer;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Arguments arrive in field order. Several share a type (three MaterialButtons, two
     * ConstraintLayouts), so swapping two of them still compiles but wires the wrong views.
     */
    public CourseDraft(
            ConstraintLayout rootView,
            MaterialButton addCourse,
            MaterialButton addCourseEmpty,
            LinearLayout buttonBar,
            ConstraintLayout container,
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
        this.addCourse = addCourse;
        this.addCourseEmpty = addCourseEmpty;
        this.buttonBar = buttonBar;
        this.container = container;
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
     * Returns the rootView passed in, not container, even though both are ConstraintLayouts.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
