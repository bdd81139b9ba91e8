package unnamed

/**
 * Which rewarded map of AdRegistry a RewardedAdFloorManager reads its placement from.
 */
sealed interface RewardedAdSource {
    object Primary : RewardedAdSource
    object Fallback : RewardedAdSource
}
