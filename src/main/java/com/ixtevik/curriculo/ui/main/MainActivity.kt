/*
 * Runs the app's home screen: a two-column grid of the user's resumes with an ad row inserted, a
 * side drawer with privacy, rate, share and about entries, and an overlay asking for notification
 * permission. Resume data comes from ResumeViewModel.viewState, is copied, gets an ad placeholder
 * and goes to the adapter. Overlay visibility comes from AppViewModel.uiState, and the overlay's
 * buttons send AppEvent values back to that model. The list is refreshed on every onStart and
 * after any return from CreateResumeActivity under request code 101.
 */
package com.ixtevik.curriculo.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.google.android.play.core.review.ReviewManagerFactory
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.iconDrawable
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityMainBinding
import com.ixtevik.curriculo.ui.AboutActivity
import com.ixtevik.curriculo.ui.base.ViewBindingActivity
import com.ixtevik.curriculo.ui.components.NotificationDialog
import com.ixtevik.curriculo.ui.resume.ResumeActionListener
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import unnamed.ResumeListAdapter
import com.ixtevik.curriculo.ui.theme.AppTheme
import com.ixtevik.curriculo.ui.theme.LocalAppColors
import unnamed.RateDialogFragment
import unnamed.RedirectUrls
import unnamed.Resume
import unnamed.NotificationsService
import unnamed.logScreenName
import com.seldadex.core.presentation.activities.ExternalRedirectActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ResumeActionListener so the adapter's new and edit clicks come back here; the binding
 * is built by BindingInflater.
 */
class MainActivity : ViewBindingActivity<ActivityMainBinding>(BindingInflater), ResumeActionListener {

    private val viewModel: ResumeViewModel by viewModel()
    private val appViewModel: AppViewModel by viewModel()
    /**
     * Assigned in onCreate; the dialog's continue click reads its permissionRequest, so reading it
     * before onCreate throws for an uninitialized lateinit.
     */
    lateinit var notificationsService: NotificationsService

    /**
     * Built on first access, which is the recycler view assignment in onCreate; the activity is
     * passed as the action listener.
     */
    private val adapter: ResumeListAdapter by lazy { ResumeListAdapter(this, getAdsInstance()) }

    override fun onStart() {
        super.onStart()
        // Refreshing on every start reloads the list whenever the screen becomes visible again,
        // not just on first creation.
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logScreenName("Home Screen")
    }

    override fun onNewResumeClicked() {
        Firebase.analytics.logEvent("RESUME_NEW_CLICKED", null)
        val intent = Intent(this, CreateResumeActivity::class.java)
        intent.putExtra("already have resumes", true)
        // New and edit share request code 101, so onActivityResult cannot tell them apart and
        // refreshes for both.
        startActivityForResult(intent, 101)
    }

    override fun onResumeEditClicked(item: Resume) {
        Firebase.analytics.logEvent("RESUME_EDIT_CLICKED", null)
        val intent = Intent(this, CreateResumeActivity::class.java)
        intent.putExtra("resume", item)
        startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled create or edit still triggers a refresh.
        if (requestCode == 101) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uiState = appViewModel.uiState
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on the next
            // start, so the overlay is only updated while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    binding.notificationDialogContainer.isVisible = state.showNotificationDialog
                }
            }
        }

        // Alpha is zero, so the status bar is fully transparent.
        window.statusBarColor = 0x00000000
        setSupportActionBar(binding.toolbar)
        binding.toolbarLayout.title = getString(R.string.app_title)

        val privacy = PrimaryDrawerItem().apply {
            nameRes = R.string.drawer_item_privacy
            // Identifiers 1 to 4 are what the click listener matches on; renumbering an item means
            // changing its branch too.
            identifier = 1L
            iconDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_shield_privacy)
            isSelectable = false
        }

        val rate = PrimaryDrawerItem().apply {
            nameRes = R.string.drawer_item_rate
            identifier = 2L
            iconDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_rate)
            isSelectable = false
        }

        val share = PrimaryDrawerItem().apply {
            nameRes = R.string.drawer_item_share
            identifier = 3L
            iconDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_share)
            isSelectable = false
        }

        val about = PrimaryDrawerItem().apply {
            nameRes = R.string.drawer_item_about
            identifier = 4L
            iconDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_grupo_39078)
            isSelectable = false
        }

        binding.slider.itemAdapter.add(privacy, rate, share, about)
        binding.slider.headerView = layoutInflater.inflate(R.layout.drawer_header, null)
        binding.slider.headerDivider = false
        // Each item opens its screen; returning false lets the drawer close behind it.
        binding.slider.onDrawerItemClickListener = { _, drawerItem, _ ->
            when (drawerItem.identifier) {
                1L -> {
                    // The intent carries no URL, so the shared RedirectUrls.url must be set before
                    // the activity starts.
                    RedirectUrls.url = getString(R.string.privacy_policy_url)
                    startActivity(Intent(this, ExternalRedirectActivity::class.java))
                }
                2L -> showRateDialog()
                // Shares a Play Store link built from this app's own packageName through the
                // system chooser.
                3L -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName"), null))
                4L -> startActivity(Intent(this, AboutActivity::class.java))
            }
            false
        }

        notificationsService = NotificationsService(this)
        // The callback sends the same dismissal event as tapping the overlay background.
        notificationsService.start(MainActivity::class.java.simpleName) {
            appViewModel.send(AppEvent.NotificationDialogDismissed)
        }


        // The pull gesture is off, but the spinner is still driven by state.isRefreshing below.
        binding.swipeLayout.isEnabled = false
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryVariant)
        binding.swipeLayout.setOnRefreshListener { viewModel.refresh() }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        // Two spans per row; the lookup below decides how many each item takes.
        val layoutManager = GridLayoutManager(applicationContext, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 2 is the ad placeholder added in the observer, so it spans both
                // columns while each resume takes one; with no adapter the safe call yields null
                // and the span is 1.
                return if (binding.recyclerView.adapter?.getItemViewType(position) == 2) {
                    2
                } else {
                    1
                }
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.newResumeCard.setOnClickListener { onNewResumeClicked() }

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.dialogContent.setContent {
            AppTheme(colors = LocalAppColors.current) {
                val title = getString(R.string.home_notification_dialog_title)
                NotificationDialog(
                    title = title,
                    onContinueClick = {
                        Firebase.analytics.logEvent("NOTIFICATIONS_DIALOG_1_CONTINUE_CLICKED", null)
                        notificationsService.permissionRequest.launch("android.permission.POST_NOTIFICATIONS")
                        appViewModel.send(AppEvent.NotificationPermissionRequested)
                    },
                    iconRes = R.drawable.ic_header_notification,
                    backgroundColor = colorResource(R.color.colorPrimary),
                    contentColor = colorResource(R.color.colorOnPrimary)
                )
            }
        }


        // Tapping outside the dialog content dismisses the overlay.
        binding.notificationDialogContainer.setOnClickListener {
            appViewModel.send(AppEvent.NotificationDialogDismissed)
        }

        val liveData = viewModel.viewState
        liveData.observe(this, { state ->
            binding.swipeLayout.isRefreshing = state.isRefreshing
            // Copied so inserting the placeholder leaves state.items untouched.
            val list = state.items.toMutableList()
            // In the empty state the list is submitted unchanged and the inline banner replaces
            // the grid.
            if (state.isEmpty) {
                binding.emptyState.visibility = View.VISIBLE
                binding.swipeLayout.visibility = View.GONE
                binding.inlineBanner.visibility = View.VISIBLE
                binding.appBar.setExpanded(true)
                binding.inlineBanner.loadBanner(getAdsInstance(), "home")
            } else {
                // When the state is not empty but has no items, the views keep their current
                // visibility. With 5 resumes the placeholder goes to index 2, giving a row of two
                // resumes, a full-width ad row, then the other three; with 1 resume it goes to
                // index 1, at the end.
                if (list.size != 0) {
                    // Ad placeholder after the first two resumes, or at the end of a shorter list
                    list.add(minOf(2, list.size), Resume(viewType = 2))
                    binding.inlineBanner.visibility = View.GONE
                    binding.emptyState.visibility = View.GONE
                    binding.swipeLayout.visibility = View.VISIBLE
                }
            }
            adapter.submitList(list)
        })
    }

    /**
     * Builds the dialog with both positive and neutral buttons and shows it under the tag "rate".
     */
    private fun showRateDialog() = RateDialogFragment().apply {
        titleRes = R.string.rate_title
        descriptionRes = R.string.rate_description
        imageRes = R.drawable.ic_rate
        positiveTextRes = R.string.rate_positive
        neutralTextRes = R.string.rate_neutral
        showPositive = true
        showNeutral = true
        positiveListener = object : RateDialogFragment.PositiveListener {
            // The positive button hands the dialog to requestReview, which dismisses it once the
            // review flow ends.
            override fun onPositive(rateDialog: RateDialogFragment) = requestReview(rateDialog)
        }
        neutralListener = object : RateDialogFragment.NeutralListener {
            override fun onNeutral(rateDialog: RateDialogFragment) = rateDialog.dismiss()
        }
    }.show(supportFragmentManager, "rate")

    /** Play's in-app review; where the Play Store can't be had, the request fails and the dialog closes. */
    private fun requestReview(rateDialog: RateDialogFragment) {
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // The dialog is dismissed once the launched flow completes, whatever its outcome.
                reviewManager.launchReviewFlow(this, request.result).addOnCompleteListener { rateDialog.dismiss() }
            } else {
                rateDialog.dismiss()
            }
        }
    }

    /**
     * A stateless object passed to the base class constructor to inflate the binding.
     */
    private object BindingInflater : (LayoutInflater) -> ActivityMainBinding {
        override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
            return ActivityMainBinding.inflate(inflater)
        }
    }

    companion object

}
