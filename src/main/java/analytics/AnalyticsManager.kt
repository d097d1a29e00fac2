package analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

/**
 * Analytics of the engagement screens: the notification onboarding (display, the user's choice,
 * the system permission asked and its answer) and the referral screen's actions. Screens are
 * tracked through AnalyticsTracker.trackOpenScreen.
 */
open class AnalyticsManager(dispatcher: AnalyticsDispatcher) : AnalyticsTracker(dispatcher) {

    private val dispatcher = dispatcher

    fun trackOnboardingDisplayed() = dispatch("notificationOnboardingDisplayed")

    fun trackOnboardingChoice(isAccepted: Boolean) =
        dispatch("notificationOnboardingChoice", "accepted" to isAccepted.toString())

    fun trackPermissionRequested() = dispatch("notificationPermissionRequested")

    fun trackPermissionResult(isGranted: Boolean) =
        dispatch("notificationPermissionResult", "granted" to isGranted.toString())

    fun trackCopyCode() = dispatch("referralCta", "action" to "copyCode")

    fun trackShareCode() = dispatch("referralCta", "action" to "shareCode")

    fun trackDisplayQrCode() = dispatch("referralCta", "action" to "displayQrCode")

    fun trackFinalize() = dispatch("referralCta", "action" to "finalize")

    private fun dispatch(name: String, vararg params: Pair<String, String?>) {
        dispatcher.dispatchEvent(Event(name, params.toMap().ifEmpty { null }))
    }
}
