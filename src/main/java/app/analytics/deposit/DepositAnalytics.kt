/*
 * Reports deposit-screen views and successful deposits to analytics, attaching the generic in-app
 * banner cached for the "Deposit" screen. buildScreenParams adds banner details to the parent's
 * screen parameters only for that screen. trackDepositSuccess builds its parameters through
 * buildDepositParams and sends them as one event through trackEvent. Both read the
 * InAppMessageManager cache at call time, so a banner cached later shows up only in later events.
 */
package app.analytics.deposit

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.GenericInAppBannerTemplate

class DepositAnalytics(
    private val baseAnalyticsManager: AnalyticsDispatcher
) : AnalyticsTracker(
    baseAnalyticsManager
) {

    override fun buildScreenParams(
        screenParams: Map<String, String?>?,
        screenName: String
    ): Map<String, String?> {
        // toMutableMap gives a separate map, so the two banner keys are added without touching the
        // map the parent returned.
        val params = super.buildScreenParams(screenParams, screenName).toMutableMap()
        if (screenName == "Deposit") {
            // Only the generic banner message shown on this screen is reported
            val depositInAppMessage = InAppMessageManager.getMessagesCache()[screenName]?.firstOrNull {
                it.template is GenericInAppBannerTemplate
            }
            params.apply {
                // When no banner is cached, both keys are still added with null values rather than
                // left out.
                this["inAppMessageConcreteMissionId"] = depositInAppMessage?.concreteMissionId
                this["inAppMessageTemplateName"] = depositInAppMessage?.template?.name
            }
        }
        return params
    }

    /**
     * Every call sends one "depositSuccess" event; nullable arguments are passed on as null values
     * rather than dropped.
     */
    fun trackDepositSuccess(
        amount: String,
        currencyCode: String,
        isFirstDeposit: Boolean,
        displayedBannerMissionId: String?,
        source: String?,
        transactionId: String?
    ) {
        trackEvent(
            Event(
                name = "depositSuccess",
                params = buildDepositParams(
                    amount,
                    currencyCode,
                    isFirstDeposit,
                    displayedBannerMissionId,
                    source,
                    transactionId
                )
            )
        )
    }

    private fun buildDepositParams(
        amount: String,
        currencyCode: String,
        isFirstDeposit: Boolean,
        displayedBannerMissionId: String?,
        source: String?,
        transactionId: String?
    ): Map<String, String?> {
        // This is the same lookup as in buildScreenParams, with the screen name fixed to "Deposit"
        // whatever screen is current.
        val depositInAppMessage = InAppMessageManager.getMessagesCache()["Deposit"]?.firstOrNull {
            it.template is GenericInAppBannerTemplate
        }

        // isFirstDeposit becomes the text "true" or "false", and screenPath is read at the moment
        // of tracking.
        return mapOf(
            "amount" to amount,
            "currency" to currencyCode,
            "isFirstDeposit" to isFirstDeposit.toString(),
            "screenPath" to currentScreenPath(),
            "source" to source,
            "displayedBannerMissionId" to displayedBannerMissionId,
            "transactionId" to transactionId,
            "inAppMessageConcreteMissionId" to depositInAppMessage?.concreteMissionId,
            "inAppMessageTemplateName" to depositInAppMessage?.template?.name
        )
    }
}
