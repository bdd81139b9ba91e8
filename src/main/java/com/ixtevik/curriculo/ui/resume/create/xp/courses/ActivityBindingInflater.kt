/*
 * Inflates the course-experience layout without a parent and bundles its views into a CourseDraft,
 * which CourseExperienceActivity passes to BaseActivity as its binding factory. Every view is
 * looked up by id and checked before the CourseDraft is built, so a layout that lacks any listed
 * id fails at inflation with that id's resource name instead of failing later on a null view.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.courses

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView
import com.ixtevik.curriculo.R
import unnamed.CourseDraft

internal val LayoutInflater.ActivityBinding: CourseDraft
    get() {
        // With a null parent and attachToRoot false, the layout's own root view is returned
        // unattached, and the root element's layout attributes are not resolved against any
        // parent.
        val rootView = inflate(R.layout.activity_course_experience, null, false)

        // Every view of the layout must exist; the first missing one is reported by its resource name
        fun <T : View> requireView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        val addCourse = requireView<MaterialButton>(R.id.addCourse)
        val addCourseEmpty = requireView<MaterialButton>(R.id.addCourseEmpty)
        // The results of these lookups are discarded, yet the views are still required, so the
        // layout must contain them even though CourseDraft does not hold them.
        requireView<AppBarLayout>(R.id.appBar)
        requireView<ConstraintLayout>(R.id.bottomLayout)
        val buttonBar = requireView<LinearLayout>(R.id.buttonBar)
        // The cast assumes the layout's top-level element is a ConstraintLayout; any other root
        // throws ClassCastException here.
        val root = rootView as ConstraintLayout
        requireView<ConstraintLayout>(R.id.container)
        val dialogContent = requireView<ComposeView>(R.id.dialogContent)
        val goForward = requireView<MaterialButton>(R.id.goForward)
        requireView<LinearLayout>(R.id.headerLayout)
        requireView<AppCompatTextView>(R.id.heading)
        val infoIcon = requireView<AppCompatImageView>(R.id.infoIcon)
        val infoText = requireView<MaterialButton>(R.id.infoText)
        val inlineBanner = requireView<InlineAdaptiveBannerAdView>(R.id.inlineBanner)
        val navHost = requireView<FragmentContainerView>(R.id.navHost)
        val notificationDialogContainer = requireView<ConstraintLayout>(R.id.notificationDialogContainer)
        val recyclerView = requireView<RecyclerView>(R.id.recyclerView)
        val toolbar = requireView<MaterialToolbar>(R.id.toolbar)
        // Arguments are positional, so their order must match the CourseDraft constructor's
        // parameter order.
        return CourseDraft(
            root,
            addCourse,
            addCourseEmpty,
            buttonBar,
            root,
            dialogContent,
            goForward,
            infoIcon,
            infoText,
            inlineBanner,
            navHost,
            notificationDialogContainer,
            recyclerView,
            toolbar
        )
    }
