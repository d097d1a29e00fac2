package app.analytics2

import app.analytics.EventMappingSource
import app.analytics.TrackedEvent
import analytics7.Event
import analytics7.EventTransform

/**
 * Implementation of [app.analytics.EventMappingSource].
 * Maps each tracked [analytics7.Event] name 1:1 to the [app.analytics.TrackedEvent] it produces.
 *
 * To track an additional [analytics7.Event], add it to the [events] list.
 */
class EventRegistry : EventMappingSource {
    /**
     * Each string is the incoming Event name, not the tracked name; for example, doItLaterIdCta
     * produces select_id_later_cta. Names must stay distinct for the 1:1 mapping.
     */
    override val events: List<EventTransform> = listOf(
        EventTransform("limitsSkipped", ::limitsSkippedEvent),
        EventTransform("error", ::errorEvent),
        EventTransform("ibanSuccess", ::ibanSuccessEvent),
        EventTransform("ibanError", ::ibanErrorEvent),
        EventTransform("ibanSkipped", ::ibanSkippedEvent),
        EventTransform("ibanOcr", ::ibanOcrEvent),
        EventTransform("documentIdCta", ::documentIdEvent),
        EventTransform("dropdownListCta", ::dropdownListEvent),
        EventTransform("errorDisplayed", ::errorDisplayedEvent),
        EventTransform("sentDocumentCta", ::sentDocumentEvent),
        EventTransform("doItLaterIdCta", ::doItLaterIdEvent),
        EventTransform("doItLaterPoaCta", ::doItLaterPoaEvent),
        EventTransform("documentUploaded", ::documentUploadedEvent),
        EventTransform("postalCodeSent", ::postalCodeEvent),
        EventTransform("sentSerialIdCta", ::sentSerialIdEvent),
    )

    // region: MappingSource implementations

    private fun ibanSkippedEvent(it: Event): TrackedEvent = AnalyticsEvents.ibanSkipped()
    /**
     * Every adapter takes an Event so that all references share one signature, even when the
     * builder ignores it.
     */
    private fun ibanOcrEvent(it: Event): TrackedEvent = AnalyticsEvents.ibanOcr()
    /**
     * Only adapters that pass the event on copy its params; the others emit a fixed event without
     * params.
     */
    private fun documentIdEvent(it: Event): TrackedEvent = AnalyticsEvents.documentIdCta(it)
    private fun dropdownListEvent(it: Event): TrackedEvent = AnalyticsEvents.dropdownListCta(it)
    private fun errorDisplayedEvent(it: Event): TrackedEvent = AnalyticsEvents.errorDisplayed(it)
    private fun sentDocumentEvent(it: Event): TrackedEvent = AnalyticsEvents.sentDocumentCta()
    private fun limitsSkippedEvent(it: Event): TrackedEvent = AnalyticsEvents.limitsSkipped()
    private fun errorEvent(it: Event): TrackedEvent = AnalyticsEvents.error(it)
    private fun doItLaterIdEvent(it: Event): TrackedEvent = AnalyticsEvents.selectIdLaterCta()
    private fun doItLaterPoaEvent(it: Event): TrackedEvent = AnalyticsEvents.selectPoaLaterCta()
    private fun documentUploadedEvent(it: Event): TrackedEvent = AnalyticsEvents.documentUploaded(it)
    private fun postalCodeEvent(it: Event): TrackedEvent = AnalyticsEvents.postalCodeSent(it)
    private fun sentSerialIdEvent(it: Event): TrackedEvent = AnalyticsEvents.sentSerialIdCta()
    private fun ibanSuccessEvent(it: Event): TrackedEvent = AnalyticsEvents.ibanSuccess()
    private fun ibanErrorEvent(it: Event): TrackedEvent = AnalyticsEvents.ibanError()
    // endregion
}
