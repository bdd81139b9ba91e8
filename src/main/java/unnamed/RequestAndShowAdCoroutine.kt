package unnamed

import com.ixtevik.curriculo.ui.resume.custom.fragments.WatchAdNewSectionFragment
import kotlinx.coroutines.delay

/**
 * Requests a rewarded ad and displays it, handling success, dismissal, and errors.
 */
suspend fun requestAndShowAdCoroutine(
    fragment: WatchAdNewSectionFragment,
    rewardState: RewardFlag,
    request: AdRequestTarget
) {
    // Waits three seconds before reading the monetization state, so the activity used below is
    // whichever one that state holds at that moment.
    delay(3000L)
    val currentMonetizationState = fragment.adConfigLazy.value

    // Create the rewarded ad listener
    val listener = RewardedAdListener(rewardState, fragment, request)

    val rewardedAdManager = RewardedAdFloorManager(
        "resume",
        RewardedAdSource.Primary,
        currentMonetizationState.activity
    )

    rewardedAdManager.showRewardedAd(currentMonetizationState.activity, listener)
}
