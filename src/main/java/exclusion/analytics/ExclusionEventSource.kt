/*
 * Registers four keyword-to-event transforms for the exclusion flow, each delegating to
 * ExclusionEventMapper to build the outgoing RoxEvent. The list is built once per instance and
 * handed out unchanged by eventTransforms.
 */
package exclusion.analytics

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

/**
 * Event source for exclusion-related tracking events.
 *
 * Maps 4 keywords to tracking events:
 * - `exclusionReasonCta` → `reason_exclusion_cta`
 * - `exclusionRequestModalDisplayed` → `exclusion_popin_displayed`
 * - `exclusionRequestModalCta` → `exclusion_popin_cta`
 * - `exclusionSuccessModalDisplayed` → `exclusion_popin_success`
 */
class ExclusionEventSource : EventMappingSource {

    /**
     * The displayed and success transforms ignore the incoming event, so their RoxEvents never
     * carry params; only the two CTA transforms read params from it.
     */
    private val mappings: List<EventTransform> = listOf(
        EventTransform(EXCLUSION_REASON_CTA) { event ->
            ExclusionEventMapper.buildReasonCtaEvent(event)
        },
        EventTransform(EXCLUSION_REQUEST_MODAL_DISPLAYED) { _ ->
            ExclusionEventMapper.buildPopinDisplayedEvent()
        },
        EventTransform(EXCLUSION_REQUEST_MODAL_CTA) { event ->
            ExclusionEventMapper.buildPopinCtaEvent(event)
        },
        EventTransform(EXCLUSION_SUCCESS_MODAL_DISPLAYED) { _ ->
            ExclusionEventMapper.buildPopinSuccessEvent()
        },
    )

    /**
     * Returns the same list on every call rather than building a new one.
     */
    override fun eventTransforms(): List<EventTransform> = mappings

    /**
     * The keywords stay private, so only this class pairs them with transforms.
     */
    companion object {
        private const val EXCLUSION_REASON_CTA = "exclusionReasonCta"
        private const val EXCLUSION_REQUEST_MODAL_DISPLAYED = "exclusionRequestModalDisplayed"
        private const val EXCLUSION_REQUEST_MODAL_CTA = "exclusionRequestModalCta"
        private const val EXCLUSION_SUCCESS_MODAL_DISPLAYED = "exclusionSuccessModalDisplayed"
    }
}
