/*
 * Supplies the analytics layer with a fixed table that pairs each incoming event name with a
 * function building the matching RoxEvent. This class only holds the table; matching a name to an
 * entry is left to whoever reads eventTransforms(). Each private handler delegates to
 * AnalyticsEvents. The handlers for events with parameters pass the Event on so its params can be
 * copied; the others ignore it. Table names do not always match the AnalyticsEvents function
 * names: "doItLaterIdCta" maps to selectIdLaterCta.
 */
package app.analytics2

import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import analytics7.Event
import analytics7.EventTransform

/**
 * Implementation of [app.analytics.EventMappingSource].
 * Maps each tracked [analytics7.Event] name 1:1 to the [app.analytics.RoxEvent] it produces.
 *
 * To track an additional [analytics7.Event], add it to the [events] list.
 */
class EventRegistry : EventMappingSource {
    /**
     * Built once per instance and returned unchanged by eventTransforms(). A new tracked name
     * needs an entry here and a handler below.
     */
    private val events: List<EventTransform> = listOf(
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

    private fun ibanSkippedEvent(it: Event): RoxEvent = AnalyticsEvents.ibanSkipped()
    private fun ibanOcrEvent(it: Event): RoxEvent = AnalyticsEvents.ibanOcr()
    /**
     * Passes the event through so its documentType reaches the result.
     */
    private fun documentIdEvent(it: Event): RoxEvent = AnalyticsEvents.documentIdCta(it)
    private fun dropdownListEvent(it: Event): RoxEvent = AnalyticsEvents.dropdownListCta(it)
    /**
     * Passes the event through so featureName and errorType are copied.
     */
    private fun errorDisplayedEvent(it: Event): RoxEvent = AnalyticsEvents.errorDisplayed(it)
    /**
     * Ignores the event; "sent_document_cta" has no parameters.
     */
    private fun sentDocumentEvent(it: Event): RoxEvent = AnalyticsEvents.sentDocumentCta()
    private fun limitsSkippedEvent(it: Event): RoxEvent = AnalyticsEvents.limitsSkipped()
    private fun errorEvent(it: Event): RoxEvent = AnalyticsEvents.error(it)
    /**
     * The incoming "doItLaterIdCta" becomes "select_id_later_cta"; "doItLaterPoaCta" below follows
     * the same pattern.
     */
    private fun doItLaterIdEvent(it: Event): RoxEvent = AnalyticsEvents.selectIdLaterCta()
    private fun doItLaterPoaEvent(it: Event): RoxEvent = AnalyticsEvents.selectPoaLaterCta()
    private fun documentUploadedEvent(it: Event): RoxEvent = AnalyticsEvents.documentUploaded(it)
    /**
     * The incoming "postalCodeSent" produces a "sent_document" event.
     */
    private fun postalCodeEvent(it: Event): RoxEvent = AnalyticsEvents.postalCodeSent(it)
    private fun sentSerialIdEvent(it: Event): RoxEvent = AnalyticsEvents.sentSerialIdCta()
    private fun ibanSuccessEvent(it: Event): RoxEvent = AnalyticsEvents.ibanSuccess()
    private fun ibanErrorEvent(it: Event): RoxEvent = AnalyticsEvents.ibanError()
    // endregion

    override fun eventTransforms(): List<EventTransform> = events
}
