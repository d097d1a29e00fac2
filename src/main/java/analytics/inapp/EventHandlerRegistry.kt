package analytics.inapp

import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import analytics7.Event
import analytics7.EventTransform

/**
 * Registry of the Rox event handlers for in-app message and related events
 */
class EventHandlerRegistry : EventMappingSource {

    /**
     * Each entry pairs a source event name with its transform, and getHandlers returns this same
     * list. Note that openScreen is built through fromOtherEvent, while depositSuccess is built
     * through fromEvent.
     */
    private val handlerList: List<EventTransform> = listOf(
        // InApp message CTA events
        EventTransform("inappMessageCta", ::buildInAppMessageCtaEvent),

        // InApp message display events
        EventTransform("inappMessageDisplayed", ::buildInAppMessageDisplayedEvent),
        EventTransform("inappMessageNotDisplayed", ::buildInAppMessageNotDisplayedEvent),

        // Events enriched with in-app message identifiers
        EventTransform("openScreen", ::buildOpenScreenEvent),
        EventTransform("depositSuccess", ::buildDepositSuccessEvent)
    )

    override fun eventTransforms(): List<EventTransform> = handlerList

    // Event transformation functions delegating to the mapper
    private fun buildInAppMessageCtaEvent(event: Event): RoxEvent =
        InAppMessageEventMapper.buildInAppMessageCta(event)

    /**
     * Displayed and not-displayed events share one builder. Only the success flag passed to the
     * mapper differs.
     */
    private fun buildInAppMessageDisplayedEvent(event: Event): RoxEvent =
        InAppMessageEventMapper.buildInAppMessageDisplay(event, true)

    private fun buildInAppMessageNotDisplayedEvent(event: Event): RoxEvent =
        InAppMessageEventMapper.buildInAppMessageDisplay(event, false)

    private fun buildOpenScreenEvent(event: Event): RoxEvent =
        InAppMessageEventMapper.enrichWithInAppMessageIdsFromOther(event)

    private fun buildDepositSuccessEvent(event: Event): RoxEvent =
        InAppMessageEventMapper.enrichWithInAppMessageIds(event)
}
