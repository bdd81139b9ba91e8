/*
 * Loads and shows rewarded ads through three price floors, HIGH, MID and NO_FLOOR, stepping down
 * one floor whenever a floor's ad id is empty or its load or show fails. The AdSelector that
 * supplies each floor's requester and id is resolved lazily from AdRegistry, by unique name and by
 * whether config is Primary or Fallback. Preloading runs loadRewardedAd, then requestAdWithFloor
 * and requestWithFloorCheck, with requestNextFloor handling the step-down. Showing starts in
 * showRewardedAd with the highest floor that has an id. A failure in showDefaultRewardedAd hands
 * over to the load-and-show chain of makeRewardedRequest, requestWithFloorAndActivity and
 * showNextFloor. Listener callbacks are queued on EventQueue.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.rewarded.RewardItem

class RewardedAdFloorManager (
    adUniqueName: String,
    val config: RewardedAdSource,
    val context: Context,
) {
    val adIdProvider = AdRegistry

    val eventQueue = EventQueue

    /**
     * Resolved on the first read of rewardedAds: a Primary source reads AdRegistry.primaryAds, a
     * Fallback source reads secondaryAds, keyed by the unique name. A missing name makes !! throw
     * at that read; Kotlin's lazy keeps no failed result, so the next read tries again.
     */
    val lazyRewardedAds = lazy {
        when(config){
            is RewardedAdSource.Primary -> {
                adIdProvider.primaryAds[adUniqueName]!!
            }
            is RewardedAdSource.Fallback -> {
                adIdProvider.secondaryAds[adUniqueName]!!
            }
        }
    }

    val rewardedAds: AdSelector
        get() = lazyRewardedAds.value

    companion object {
        @JvmStatic
        fun logDebug(value: RewardedAdFloorManager, message: String) {
            AdsLogger.debug("IRAds_Rewarded", message)
        }

        @JvmStatic
        fun loadRewardedAd(manager: RewardedAdFloorManager) {
            // runCatching is inline, so this return leaves loadRewardedAd itself: when offline
            // there is no request and no log. Any exception from the cascade, such as an unknown
            // ad name, is logged and not rethrown.
            runCatching {
                if (NetworkUtils.isOffline(manager.context)) {
                    return
                }
                manager.requestAdWithFloor(AdFloor.HIGH_FLOOR)
            }.onFailure { error ->
                AdsLogger.error("IRAds_Rewarded", error.toString())
            }
        }
    }

    /**
     * Step-down for the load path: each floor hands over to the next lower one. After NO_FLOOR the
     * chain ends with a log, and no listener is told.
     */
    fun requestNextFloor(floor: AdFloor) {
        when (floor) {
            AdFloor.HIGH_FLOOR -> requestAdWithFloor(AdFloor.MID_FLOOR)
            AdFloor.MID_FLOOR -> requestAdWithFloor(AdFloor.NO_FLOOR)
            AdFloor.NO_FLOOR -> AdsLogger.error("IRAds_Rewarded", "No rewarded ads available")
        }
    }

    /**
     * Step-down for the show path, mirroring requestNextFloor but carrying the activity and
     * listener along. At the end only a Primary source calls onFailed; a Fallback source only logs
     * here.
     */
    fun showNextFloor(
        activity: Activity,
        floor: AdFloor,
        rewardListener: RewardListener?,
    ) {
        when (floor) {
            AdFloor.HIGH_FLOOR -> makeRewardedRequest(activity, AdFloor.MID_FLOOR, rewardListener)
            AdFloor.MID_FLOOR -> makeRewardedRequest(activity, AdFloor.NO_FLOOR, rewardListener)
            AdFloor.NO_FLOOR -> {
                if (config is RewardedAdSource.Primary) rewardListener?.onFailed()
                AdsLogger.error("IRAds_Rewarded", "No rewarded ads available")
            }
        }
    }

    fun requestAdWithFloor(floor: AdFloor) {
        AdsLogger.debug("IRAds_Rewarded", "requestRewardedAdWithFloor()")
        when (floor) {
            // All three floors share the same requestKey; only the requester and the id differ per
            // floor.
            AdFloor.HIGH_FLOOR -> requestWithFloorCheck(rewardedAds.highRequester(), rewardedAds.highId(), floor, rewardedAds.requestKey())
            AdFloor.MID_FLOOR -> requestWithFloorCheck(rewardedAds.midRequester(), rewardedAds.midId(), floor, rewardedAds.requestKey())
            AdFloor.NO_FLOOR -> requestWithFloorCheck(rewardedAds.noFloorRequester(), rewardedAds.noFloorId(), floor, rewardedAds.requestKey())
        }
    }
    fun requestWithFloorCheck(
        requester: AdRequester,
        adId: String,
        floor: AdFloor,
        requestKey: ErrorHandler,
    ) {
        // An empty id marks the floor as unset, so the floor is skipped without loading. Example:
        // with highId empty and midId set, a HIGH call goes to requestNextFloor, which requests
        // MID and loads it. With every id empty, the call ends in the NO_FLOOR log.
        if (adId.isNotEmpty()) {
            requester.loadAd(
                FloorFallbackCallback(this, floor),
                requestKey
            )
        } else {
            requestNextFloor(floor)
        }
    }


    /**
     * Uses the same floor-to-requester mapping as requestAdWithFloor, but each floor loads and
     * then shows in the given activity.
     */
    fun makeRewardedRequest(activity: Activity, floor: AdFloor, rewardListener: RewardListener?) {
        AdsLogger.debug("IRAds_Rewarded", "requestRewardedAdWithFloor()")
        when (floor) {
            AdFloor.HIGH_FLOOR -> requestWithFloorAndActivity(
                activity,
                rewardedAds.highRequester(),
                rewardedAds.highId(),
                floor,
                rewardListener,
                rewardedAds.requestKey()
            )
            AdFloor.MID_FLOOR -> requestWithFloorAndActivity(
                activity,
                rewardedAds.midRequester(),
                rewardedAds.midId(),
                floor,
                rewardListener,
                rewardedAds.requestKey()
            )
            AdFloor.NO_FLOOR -> requestWithFloorAndActivity(
                activity,
                rewardedAds.noFloorRequester(),
                rewardedAds.noFloorId(),
                floor,
                rewardListener,
                rewardedAds.requestKey()
            )
        }
    }
    fun requestWithFloorAndActivity(
        activity: Activity,
        requester: AdRequester,
        adId: String,
        floor: AdFloor,
        rewardListener: RewardListener?,
        requestKey: ErrorHandler,
    ) {
        if (adId.isNotEmpty()) {
            // The flag passed to loadAndShowAd is true only for a Primary source.
            requester.loadAndShowAd(activity, config is RewardedAdSource.Primary, object : AdShowCallback {
                override fun onFailed() {
                    logDebug(this@RewardedAdFloorManager, "onFailed() in makeRewardedAdRequest")
                    showNextFloor(activity, floor, rewardListener)
                }

                // Expiry only logs: neither the listener nor the next floor is called.
                override fun onExpired() {
                    logDebug(this@RewardedAdFloorManager, "onExpired() in makeRewardedAdRequest")
                }

                override fun onAdClosed() {
                    logDebug(this@RewardedAdFloorManager, "onAdClosed() in makeRewardedAdRequest")
                    // Listener callbacks are added to EventQueue.events as lambdas instead of
                    // being called inside the ad callback; with a null listener they do nothing.
                    eventQueue.events.add {
                        rewardListener?.onAdClosed()
                    }
                }

                override fun onUserEarnedReward(item : RewardItem) {
                    logDebug(this@RewardedAdFloorManager, "onUserEarnedReward() in makeRewardedAdRequest")
                    eventQueue.events.add {
                        rewardListener?.onUserEarnedReward(item)
                    }
                }

            }, requestKey)
        } else {
            // With an unset id the chain moves straight to the next floor's load-and-show, ending
            // at NO_FLOOR as in showNextFloor.
            showNextFloor(activity, floor, rewardListener)
        }
    }
    /**
     * Shows the no-floor ad through its requester. On expiry the full selection in showRewardedAd
     * starts again.
     */
    fun showDefaultRewardedAd(activity: Activity, listener: RewardListener) {
        logDebug(this@RewardedAdFloorManager,"showDefaultRewardedAd()")
        rewardedAds.noFloorRequester().showAd(activity, object : AdShowCallback {
            override fun onExpired() {
                logDebug(this@RewardedAdFloorManager,"showDefaultRewardedAd() onExpired()")
                showRewardedAd(activity, listener)
            }
            override fun onFailed() {
                logDebug(this@RewardedAdFloorManager,"showDefaultRewardedAd() onFailed()")
                // A Fallback source reports failure at once but still starts a fresh
                // load-and-show from HIGH_FLOOR. A Primary source is told only when that chain
                // runs out.
                val secondary = config is RewardedAdSource.Fallback
                if (secondary) listener.onFailed()
                makeRewardedRequest(activity, AdFloor.HIGH_FLOOR, listener)
            }


            override fun onAdClosed() {
                logDebug(this@RewardedAdFloorManager,"showDefaultRewardedAd() onAdClosed()")
                // Callbacks are queued through EventQueue.events as in the load-and-show path, but
                // the listener here is non-null.
                eventQueue.events.add {
                    listener.onAdClosed()
                }
            }

            override fun onUserEarnedReward(item: RewardItem) {
                logDebug(this@RewardedAdFloorManager,"showDefaultRewardedAd() onUserEarnedReward()")
                eventQueue.events.add {
                    listener.onUserEarnedReward(item)
                }
            }
        })
    }

     fun showRewardedAd(activity: Activity, listener: RewardListener) {
        runCatching {
            AdsLogger.debug("IRAds_Rewarded", "showRewardedAd()")
            // runCatching is inline, so this return leaves showRewardedAd: when offline the
            // listener gets no callback at all.
            if (NetworkUtils.isOffline(context)) {
                return
            }
            when {
                // Picks the first floor with a non-empty id, from highest down. For example, with
                // highId empty and midId set, the mid ad is shown with MidRewardedAdCallback. The
                // no-floor case goes through showDefaultRewardedAd.
                rewardedAds.highId().isNotEmpty() -> {
                    AdsLogger.debug("IRAds_Rewarded", "showExpensiveRewardedAd()")
                    rewardedAds.highRequester().showAd(
                        activity,
                        HighRewardedAdCallback(
                            this,
                            activity,
                            listener
                        )
                    )
                }

                rewardedAds.midId().isNotEmpty() -> {
                    AdsLogger.debug("IRAds_Rewarded", "showMidRewardedAd()")
                    rewardedAds.midRequester().showAd(
                        activity,
                        MidRewardedAdCallback(
                            this,
                            activity,
                            listener
                        )
                    )
                }

                rewardedAds.noFloorId().isNotEmpty() -> {
                    showDefaultRewardedAd(activity, listener)
                }

                else -> {
                    // With no ids at all, the case is only logged and the listener is not told.
                    AdsLogger.error("IRAds_Rewarded", "No valid rewarded ads Ids")
                }
            }
        }.onFailure { error ->
            AdsLogger.error("IRAds_Rewarded", error.toString())
        }
    }

}
