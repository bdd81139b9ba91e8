/*
 * Three extension entry points all log the same analytics event for a section switch, named from
 * the switch's resource id and its checked state.
 */
package unnamed

import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics

/** The customize screen's section switches log which section was turned on or off. */
fun SwitchMaterial.registerClick(analytics: FirebaseAnalytics) = logSectionSwitch(analytics)

fun SwitchMaterial.showPremiumNotice(analytics: FirebaseAnalytics) = logSectionSwitch(analytics)

fun SwitchMaterial.showAdsButtonDialog(analytics: FirebaseAnalytics) = logSectionSwitch(analytics)

private fun SwitchMaterial.logSectionSwitch(analytics: FirebaseAnalytics) {
    // For example, a checked switch whose id entry name is educationSwitch logs
    // EXTRA_SECTIONS_EDUCATION_ENABLE; unchecked, it logs EXTRA_SECTIONS_EDUCATION_DISABLE.
    val section = resources.getResourceEntryName(id).removeSuffix("Switch").uppercase()
    analytics.logEvent("EXTRA_SECTIONS_${section}_" + if (isChecked) "ENABLE" else "DISABLE", null)
}
