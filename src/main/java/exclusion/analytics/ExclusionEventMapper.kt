/*
 * Turns incoming analytics events from the exclusion flow into named RoxEvent objects, copying
 * selected params under new keys.
 */
package exclusion.analytics

import analytics7.Event
import app.analytics.RoxEvent

internal object ExclusionEventMapper {

    /**
     * Maps the modal's CTA ids to tracked action names; any other value, including null, yields
     * null.
     */
    private fun toActionName(actionName: Any?): String? = when (actionName) {
        "exclusionRequestModalPositiveCta" -> "exclusion"
        "exclusionRequestModalNegativeCta" -> "cancel"
        else -> null
    }

    // Builders used by ExclusionEventSource

    fun buildReasonCtaEvent(event: Event): RoxEvent = RoxEvent(
        name = "reason_exclusion_cta",
        params = buildMap {
            // If the event has no params, the built map stays empty and no profil_type key is
            // added.
            event.params?.let { put("profil_type", it["reasonType"]) }
        }
    )

    fun buildPopinDisplayedEvent(): RoxEvent =
        RoxEvent(name = "exclusion_popin_displayed")

    fun buildPopinCtaEvent(event: Event): RoxEvent = RoxEvent(
        name = "exclusion_popin_cta",
        params = buildMap {
            event.params?.let { put("action_name", toActionName(it["actionName"])) }
        }
    )

    fun buildPopinSuccessEvent(): RoxEvent =
        RoxEvent(name = "exclusion_popin_success")
}
