/*
 * Inflates the reference-experience screen layout and gathers its child views into an
 * ActivityReferenceExperienceBinding. The object is itself a function from LayoutInflater to
 * binding, so it can be handed over as a factory, as ReferenceExperienceActivity does with its
 * base class. invoke inflates the layout and looks up each required id in turn. It stops at the
 * first id that is absent, then builds the binding from the root and the views it found.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.references

import android.view.LayoutInflater
import android.view.View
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
import android.widget.LinearLayout
import unnamed.ActivityReferenceExperienceBinding
import unnamed.findChildViewById as findChildView

/**
 * A stateless singleton, so one instance serves every activity that passes it in.
 */
object BindingInflater : (LayoutInflater) -> ActivityReferenceExperienceBinding {
    override fun invoke(inflater: LayoutInflater): ActivityReferenceExperienceBinding {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the root goes.
        val rootView = inflater.inflate(R.layout.activity_reference_experience, null, false)
        // Each lookup follows the same pattern. A null result goes through missing, which throws,
        // so every later val is non-null. A view that exists but has another type fails the cast
        // with ClassCastException rather than yielding null.
        val addReference = findChildView(R.id.addReference, rootView) as MaterialButton?
            ?: rootView.missing(R.id.addReference)
        val addReferenceEmpty = findChildView(R.id.addReferenceEmpty, rootView) as MaterialButton?
            ?: rootView.missing(R.id.addReferenceEmpty)
        val appBar = findChildView(R.id.appBar, rootView) as AppBarLayout?
            ?: rootView.missing(R.id.appBar)
        val buttonBar = findChildView(R.id.buttonBar, rootView) as LinearLayout?
            ?: rootView.missing(R.id.buttonBar)
        val container = findChildView(R.id.container, rootView) as ConstraintLayout?
            ?: rootView.missing(R.id.container)
        val dialogContent = findChildView(R.id.dialogContent, rootView) as ComposeView?
            ?: rootView.missing(R.id.dialogContent)
        val goBack = findChildView(R.id.goBack, rootView) as MaterialButton?
            ?: rootView.missing(R.id.goBack)
        val goForward = findChildView(R.id.goForward, rootView) as MaterialButton?
            ?: rootView.missing(R.id.goForward)
        val headerLayout = findChildView(R.id.headerLayout, rootView) as LinearLayout?
            ?: rootView.missing(R.id.headerLayout)
        val heading = findChildView(R.id.heading, rootView) as AppCompatTextView?
            ?: rootView.missing(R.id.heading)
        val infoIcon = findChildView(R.id.infoIcon, rootView) as AppCompatImageView?
            ?: rootView.missing(R.id.infoIcon)
        val infoText = findChildView(R.id.infoText, rootView) as MaterialButton?
            ?: rootView.missing(R.id.infoText)
        val inlineBanner = findChildView(R.id.inlineBanner, rootView) as InlineAdaptiveBannerAdView?
            ?: rootView.missing(R.id.inlineBanner)
        val navHost = findChildView(R.id.navHost, rootView) as FragmentContainerView?
            ?: rootView.missing(R.id.navHost)
        val notificationDialogContainer = findChildView(R.id.notificationDialogContainer, rootView) as ConstraintLayout?
            ?: rootView.missing(R.id.notificationDialogContainer)
        val recyclerView = findChildView(R.id.recyclerView, rootView) as RecyclerView?
            ?: rootView.missing(R.id.recyclerView)
        val toolBar = findChildView(R.id.toolbar, rootView) as MaterialToolbar?
            ?: rootView.missing(R.id.toolbar)

        // The layout's root must be a ConstraintLayout, or this cast throws. The arguments are
        // positional, so their order has to match the binding's constructor.
        return ActivityReferenceExperienceBinding(
            rootView as ConstraintLayout,
            addReference,
            addReferenceEmpty,
            buttonBar,
            dialogContent,
            goForward,
            infoIcon,
            infoText,
            inlineBanner,
            navHost,
            notificationDialogContainer,
            recyclerView,
            toolBar
        )
    }

    /**
     * Returning Nothing lets the elvis branches type-check as the non-null view type.
     * getResourceName puts the id's package, type and entry name in the message, and it throws
     * Resources.NotFoundException if the id is unknown.
     */
    private fun View.missing(viewId: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(viewId)
        )
    }
}
