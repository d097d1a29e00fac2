/*
 * Sends in-app message analytics through the inherited trackEvent: a displayed or not-displayed
 * event, and CTA click events. Every event carries the message's concrete mission id and template
 * name, plus a content string derived from the template type. trackMessageCta and trackTemplateCta
 * both funnel into trackCtaClick, so all CTA events share one event name and one set of parameter
 * keys.
 */
package app.inappmessage.analytics2

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import com.jaldavex.inappmessage.domain.model.CyroVanPTProgress
import com.jaldavex.inappmessage.model.AccountActivationV2Template
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.CyroVanPTFullscreenTemplate
import com.jaldavex.inappmessage.model.CyroVanPtBannerTemplate
import inappmessage.ProgressStatus

class InAppMessageAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * Derives content from the template. An AccountActivationV2Template joins its documents with
     * commas, so ["a","b"] gives "a,b". A banner maps progressCurrent to an action code, and a
     * fullscreen template maps its first in-progress entry. Any other template yields null, which
     * is sent as a null "content" value.
     */
    private fun InAppMessage.buildContent(): String? {
        val inAppMessage = this
        return when(val template = inAppMessage.template) {
            is AccountActivationV2Template -> {
                template.documents.joinToString(",")
            }
            is CyroVanPtBannerTemplate -> {
                template.progressCurrent.mapActionCode()
            }
            is CyroVanPTFullscreenTemplate -> {
                template.progress.resolveInProgressAction()
            }
            else -> null
        }
    }

    /**
     * Only 1 to 4 map to specific actions; null and every other number, such as 0 or 5, fall
     * through to "mission_claim".
     */
    private fun Int?.mapActionCode(): String {
        return when (this) {
            1 -> "place_bet"
            2 -> "win_bet"
            3 -> "win_multi"
            4 -> "win_live"
            else -> "mission_claim"
        }
    }

    private fun List<CyroVanPTProgress>.resolveInProgressAction(): String {
        // An empty list, or one with no IN_PROGRESS entry, gives a null index and therefore
        // "mission_claim".
        return firstOrNull { it.status == ProgressStatus.IN_PROGRESS }?.index.mapActionCode()
    }

    fun trackDisplay(inAppMessage: InAppMessage, isDisplayed: Boolean) {
        // The event name is chosen by isDisplayed, while the parameters are identical in both
        // cases.
        trackEvent(Event(name = (if (isDisplayed) "inappMessageDisplayed" else "inappMessageNotDisplayed"),
            params = mapOf(
                "inAppMessageConcreteMissionId" to inAppMessage.concreteMissionId,
                "inAppMessageTemplateName" to inAppMessage.template.name,
                "content" to inAppMessage.buildContent())))
    }

    fun trackMessageCta(inAppMessage: InAppMessage, isAction: Boolean) {
        trackCtaClick(
            concreteMissionId = inAppMessage.concreteMissionId,
            templateName = inAppMessage.template.name,
            isAction = isAction,
            content = inAppMessage.buildContent()
        )
    }

    /**
     * Used without a message, so the mission id and content are null and isAction is always true.
     */
    fun trackTemplateCta(templateName: String, deeplink: String?) {
        trackCtaClick(
            concreteMissionId = null,
            templateName = templateName,
            isAction = true,
            deeplink = deeplink
        )
    }

    fun trackCtaClick(
        concreteMissionId: String?,
        templateName: String,
        isAction: Boolean,
        deeplink: String? = null,
        content: String? = null
    ) {
        // isAction is sent as the string "true" or "false". A missing deeplink or content stays in
        // the map as a null value rather than being dropped.
        trackEvent(
            Event(
                name = "inappMessageCta",
                params = mapOf(
                    "inAppMessageConcreteMissionId" to concreteMissionId,
                    "inAppMessageTemplateName" to templateName,
                    "inAppMessageAction" to isAction.toString(),
                    "inAppMessageDeeplink" to deeplink,
                    "content" to content
                )
            )
        )
    }

}
