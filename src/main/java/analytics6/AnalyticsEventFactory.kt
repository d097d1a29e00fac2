/*
 * Builds the analytics events for IBAN and document screens. The two builders that take an Event
 * copy selected keys from its params into a new map under new names.
 */
package analytics6

import analytics7.Event
import app.analytics.RoxEvent

internal object AnalyticsEventFactory {
    fun buildIbanErrorEvent(): RoxEvent = RoxEvent(name = "iban_error")

    fun buildSetBankInfoEvent(): RoxEvent = RoxEvent(name = "set_bank_info")

    fun buildDocumentSentEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        // When event.params is null the map stays empty. Otherwise ocr_status and ocr_reason are
        // always present with null values, and document_type is null if documentType is absent.
        event.params?.let {
            params["document_type"] = it["documentType"]
            params["ocr_status"] = null
            params["ocr_reason"] = null
        }
        return RoxEvent(name = "sent_document", params = params)
    }

    fun buildDropdownListEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        // Null params give an empty map. Otherwise both keys are set, and each is null where its
        // source key is missing.
        event.params?.let {
            params["value"] = it["value"]
            params["screen_name"] = it["screenName"]
        }
        return RoxEvent(name = "dropdown_list_cta", params = params)
    }
}
