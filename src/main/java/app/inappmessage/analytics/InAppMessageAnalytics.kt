package app.inappmessage.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate

class InAppMessageAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    companion object

    override fun buildScreenParams(
        extras: Map<String, Any?>?,
        screenName: String
    ): MutableMap<String, Any?> =
        super.buildScreenParams(extras, screenName).apply {
            val inAppScreenName =
                if (screenName == "Homepage/PopularBets" || screenName == "Homepage/PopularEditBets") {
                    screenName
                } else {
                    // Any other screen returns the base params unchanged, with no in-app keys
                    // added.
                    return this
                }
            // Only the first CTA banner message for the screen is reported; if there is none, both
            // keys are still put, with null values.
            val inAppMessage =
                (InAppMessageManager.messagesByScreen()[inAppScreenName] ?: emptyList())
                    .firstOrNull { it.template is GenericInAppCtaBannerTemplate }

            put("inAppMessageConcreteMissionId", inAppMessage?.concreteMissionId)
            put("inAppMessageTemplateName", inAppMessage?.template?.name)
        }
}
