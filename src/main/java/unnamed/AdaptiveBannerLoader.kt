/*
 * Loads and shows a banner ad through a cascade of high, mid and no floor ad units, taken from a
 * registry config chosen by source and name. preload walks loadForFloor and fallbackLoad, stepping
 * down a floor whenever the current unit id is invalid. The container path does the same through
 * loadIntoGroupForFloor and fallbackInto. renderBanner puts a sized progress placeholder into the
 * container and shows the first floor whose id is valid. All paths read the same lazily resolved
 * config, and preload, renderBanner and both floor dispatchers return early when ads should be
 * hidden.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

class AdaptiveBannerLoader(
    adUniqueName: String,
    val adSource: AdSource,
    val context: Context,
) {

    /**
     * Resolved once, on first read, from the primary or fallback registry map using the
     * constructor's name; a name absent from that map makes the non-null assertion throw, which
     * preload and showBanner catch and log.
     */
    val config: Lazy<BannerConfig> = lazy {
        when (adSource) {
            is AdSource.Primary -> AdRegistry.primaryBanners[adUniqueName]!!
            is AdSource.Fallback -> AdRegistry.fallbackBanners[adUniqueName]!!
        }
    }

    fun preload(activity: Activity) {
        // Because runCatching is inline, the early return exits preload itself; loading always
        // starts at the high floor.
        runCatching {
            if (context.shouldHideAds()) return
            loadForFloor(activity, AdFloor.HIGH_FLOOR)
        }.onFailure { AdsLogger.info("IRAds_Adaptive_Banner", it.toString()) }
    }

    fun showBanner(container: ViewGroup, activity: Activity) {
        // Any exception from renderBanner, including a failed config lookup, is logged here rather
        // than propagated.
        runCatching { renderBanner(container, activity) }.onFailure { AdsLogger.info("IRAds_Adaptive_Banner", it.toString()) }
    }

    fun renderBanner(groupView: ViewGroup, activity: Activity) {
        // Suppressed ads remove the container from layout instead of leaving an empty gap; this
        // check uses the activity, while preload uses the constructor context.
        if (activity.shouldHideAds()) {
            groupView.visibility = View.GONE
            return
        }

        // Clears any earlier banner or placeholder so that repeated calls do not stack views.
        groupView.removeAllViews()

        val context = groupView.context

        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall).apply {
            isIndeterminate = true
        }

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        // The id is used later to hide the loading placeholder.
        val progressBarContainer = LinearLayout(groupView.context).apply {
            id = 1234
            addView(progressBar, params)
        }
        // Height is 50 dp by default, and a Custom height whose value is null also falls back to
        // 50.
        val heightDp = when (val hConfig = config.value.bannerHeight) {
            is BannerHeight.Default -> {
                50
            }

            is BannerHeight.Custom -> {
                hConfig.heightDp ?: 50
            }
        }
        // Converts dp to pixels with the system display density and truncates, so 50 dp at density
        // 2.75 gives 137.5, stored as 137.
        val height = (heightDp.toFloat() * Resources.getSystem().displayMetrics.density).toInt()

        groupView.addView(progressBarContainer, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        ))


        // Only the first floor with a valid id is shown, checked high, then mid, then no floor;
        // its listener receives this loader, the container and the activity.
        if (config.value.highFloorId.isValidAdUnitId()) {
            config.value.highFloorAd.show(activity, groupView, HighFloorShowListener(this, groupView, activity))
        } else if (config.value.midFloorId.isValidAdUnitId()) {
            config.value.midFloorAd.show(activity, groupView, MidFloorShowListener(this, groupView, activity))
        } else if (config.value.noFloorId.isValidAdUnitId()) {
            config.value.noFloorAd.show(activity, groupView, NoFloorShowListener(this, groupView, activity))
        } else AdsLogger.info("IRAds_Adaptive_Banner", "No valid banner ads Ids")
    }

    /**
     * A valid id starts the load with a listener tagged with this floor and the config's load
     * options; otherwise fallbackLoad moves straight to the next lower floor.
     */
    fun loadBannerAd(activity: Activity, floor: AdFloor, ad: BannerAd, id: String) {
        if (id.isValidAdUnitId()) {
            ad.load(activity, BannerLoadListener(this, activity, floor), config.value.loadOptions)
        } else fallbackLoad(activity, floor)
    }

    /**
     * Works like loadBannerAd but loads and shows directly into the container, falling back
     * through fallbackInto when the id is invalid.
     */
    fun loadBannerInto(
        activity: Activity,
        floor: AdFloor,
        container: ViewGroup,
        ad: BannerAd,
        id: String
    ) {
        if (id.isValidAdUnitId()) {
            ad.loadAndShow(activity, container, BannerLoadIntoListener(this, activity, floor, container), config.value.loadOptions)
        } else fallbackInto(activity, container, floor)
    }

    /**
     * Steps one floor down, HIGH to MID to NO; once NO_FLOOR is exhausted the placeholder with id
     * 1234 is hidden and the exhaustion logged, so three invalid ids end there after two steps.
     */
    fun fallbackInto(activity: Activity, container: ViewGroup, floor: AdFloor) {
        when (floor) {
            AdFloor.HIGH_FLOOR -> loadIntoGroupForFloor(activity, container, AdFloor.MID_FLOOR)
            AdFloor.MID_FLOOR -> loadIntoGroupForFloor(activity, container, AdFloor.NO_FLOOR)
            AdFloor.NO_FLOOR -> {
                container.findViewById<LinearLayout>(1234)?.visibility = View.GONE
                AdsLogger.info("IRAds_Adaptive_Banner", "No banner ads available")
            }

            else -> {}
        }
    }

    /**
     * Works as the container-free counterpart of fallbackInto: HIGH retries at MID, MID retries at
     * NO, and NO only logs.
     */
    fun fallbackLoad(activity: Activity, floor: AdFloor) {
        when (floor) {
            AdFloor.HIGH_FLOOR -> loadForFloor(activity, AdFloor.MID_FLOOR)
            AdFloor.MID_FLOOR -> loadForFloor(activity, AdFloor.NO_FLOOR)
            AdFloor.NO_FLOOR -> AdsLogger.info("IRAds_Adaptive_Banner", "No banner ads available")
            else -> {}
        }
    }

    /**
     * The hide check runs at every step, so suppressing ads mid-cascade stops further loads.
     */
    fun loadForFloor(activity: Activity, floor: AdFloor) {
        if (context.shouldHideAds()) return
        when (floor) {
            AdFloor.HIGH_FLOOR -> loadBannerAd(
                activity = activity,
                floor = floor,
                ad = config.value.highFloorAd,
                id = config.value.highFloorId
            )

            AdFloor.MID_FLOOR -> loadBannerAd(
                activity = activity,
                floor = floor,
                ad = config.value.midFloorAd,
                id = config.value.midFloorId
            )

            AdFloor.NO_FLOOR -> loadBannerAd(
                activity = activity,
                floor = floor,
                ad = config.value.noFloorAd,
                id = config.value.noFloorId
            )

            else -> {}
        }
    }

    /**
     * Uses the same floor-to-ad mapping as loadForFloor but dispatches to loadBannerInto with the
     * container.
     */
    fun loadIntoGroupForFloor(
        activity: Activity,
        container: ViewGroup,
        floor: AdFloor
    ) {
        if (context.shouldHideAds()) return
        when (floor) {
            AdFloor.HIGH_FLOOR -> loadBannerInto(
                activity = activity,
                floor = floor,
                container = container,
                ad = config.value.highFloorAd,
                id = config.value.highFloorId
            )

            AdFloor.MID_FLOOR -> loadBannerInto(
                activity = activity,
                floor = floor,
                container = container,
                ad = config.value.midFloorAd,
                id = config.value.midFloorId
            )

            AdFloor.NO_FLOOR -> loadBannerInto(
                activity = activity,
                floor = floor,
                container = container,
                ad = config.value.noFloorAd,
                id = config.value.noFloorId
            )

            else -> {}
        }
    }


    /**
     * Selects which registry map config reads from.
     */
    sealed interface AdSource {
        object Primary : AdSource
        object Fallback : AdSource
    }
}
