/*
 * Supplies a fixed list that pairs incoming event names with functions that turn a matching Event
 * into a RoxEvent. The two IBAN mappings ignore the event, and the other two pass it to
 * AnalyticsEventFactory so its params are copied.
 */
package analytics6

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

internal class AnalyticsEventRegistry : EventMappingSource {

    /**
     * Built once per instance, so eventTransforms returns the same list on each call; note that
     * "ibanSuccess" maps to the set_bank_info event.
     */
    private val handlers = listOf(
        EventTransform("documentUploadSuccess", ::mapDocumentUploadSuccess),
        EventTransform("ibanError", ::mapIbanError),
        EventTransform("ibanSuccess", ::mapIbanSuccess),
        EventTransform("dropdownListCta", ::mapDropdownListCta),
    )

    override fun eventTransforms(): List<EventTransform> = handlers

    private fun mapIbanError(event: Event): RoxEvent =
        AnalyticsEventFactory.buildIbanErrorEvent()

    private fun mapIbanSuccess(event: Event): RoxEvent =
        AnalyticsEventFactory.buildSetBankInfoEvent()

    private fun mapDocumentUploadSuccess(event: Event): RoxEvent =
        AnalyticsEventFactory.buildDocumentSentEvent(event)

    private fun mapDropdownListCta(event: Event): RoxEvent =
        AnalyticsEventFactory.buildDropdownListEvent(event)
}
