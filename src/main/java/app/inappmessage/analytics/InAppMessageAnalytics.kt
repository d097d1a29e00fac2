/*
 * Extends the base screen parameters with details of the in-app CTA banner on two popular-bets
 * screens, which it reads from the in-app message cache.
 */
package app.inappmessage.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate

class InAppMessageAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    override fun buildScreenParams(
        extras: Map<String, String?>?,
        screenName: String
    ): Map<String, String?> {
        return super.buildScreenParams(extras, screenName).toMutableMap().apply {
            val inAppScreenName =
                if (screenName == "Homepage/PopularBets" || screenName == "Homepage/PopularEditBets") {
                    screenName
                } else {
                    // For every other screen this returns the base parameters unchanged; the
                    // return leaves buildScreenParams, not just the apply block.
                    return this
                }
            // Takes the first cached message for the screen with a CTA banner template; if there
            // is none, both keys are still added with null values.
            val inAppMessage =
                (InAppMessageManager.getMessagesCache()[inAppScreenName] ?: emptyList())
                    .firstOrNull { it.template is GenericInAppCtaBannerTemplate }

            put("inAppMessageConcreteMissionId", inAppMessage?.concreteMissionId)
            put("inAppMessageTemplateName", inAppMessage?.template?.name)
        }
    }

    companion object
}
