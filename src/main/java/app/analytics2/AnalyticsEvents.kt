/*
 * Builds the RoxEvent values sent to analytics. Most functions return a fixed event name with no
 * parameters. The functions that take an Event copy chosen entries from its params into a new map
 * under snake_case keys. If params is null, the event carries an empty map. A key missing from
 * params is stored with a null value.
 */
package app.analytics2

import app.analytics.RoxEvent
import analytics7.Event

/** Analytics events */
object AnalyticsEvents {

    /**
     * Takes no input, so the "limit_skip" event never carries parameters.
     */
    fun limitsSkipped() : RoxEvent {
        return RoxEvent("limit_skip")
    }

    fun ibanError(): RoxEvent = RoxEvent("iban_error")

    fun ibanOcr(): RoxEvent = RoxEvent("ocr_camera_iban")

    fun ibanSkipped(): RoxEvent = RoxEvent("iban_skip")

    fun ibanSuccess(): RoxEvent = RoxEvent("set_bank_info")

    fun sentSerialIdCta(): RoxEvent = RoxEvent("sent_serial_id_cta")

    /**
     * Example: params {"value": "DE", "screenName": "home"} give "dropdown_list_cta" with
     * {"value": "DE", "screen_name": "home"}.
     */
    fun dropdownListCta(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        // Only the two keys named below are copied; any other entries in params are dropped.
        event.params?.let { eventParams ->
            params["value"] = eventParams["value"]
            params["screen_name"] = eventParams["screenName"]
        }
        return RoxEvent("dropdown_list_cta", params)
    }

    /**
     * Gives the same event name and keys as error.
     */
    fun errorDisplayed(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["feature"] = eventParams["featureName"]
            params["type_of_error"] = eventParams["errorType"]
        }
        return RoxEvent("error_displayed", params)
    }

    fun sentDocumentCta(): RoxEvent = RoxEvent("sent_document_cta")

    fun selectIdLaterCta(): RoxEvent = RoxEvent("select_id_later_cta")

    fun selectPoaLaterCta(): RoxEvent = RoxEvent("select_poa_later_cta")

    /**
     * The result is named "sent_document", not "document_uploaded"; documentType and screenName
     * are copied.
     */
    fun documentUploaded(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["document_type"] = eventParams["documentType"]
            params["screen_name"] = eventParams["screenName"]
        }
        return RoxEvent("sent_document", params)
    }

    /**
     * Gives the same "sent_document" name and keys as documentUploaded, so the two cannot be told
     * apart by name.
     */
    fun postalCodeSent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["document_type"] = eventParams["documentType"]
            params["screen_name"] = eventParams["screenName"]
        }
        return RoxEvent("sent_document", params)
    }

    /**
     * Only documentType is copied, so the map holds at most one entry.
     */
    fun documentIdCta(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["document_type"] = eventParams["documentType"]
        }
        return RoxEvent("document_id_cta", params)
    }

    /**
     * Reads featureName and errorType, just as errorDisplayed does.
     */
    fun error(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["feature"] = eventParams["featureName"]
            params["type_of_error"] = eventParams["errorType"]
        }
        return RoxEvent("error_displayed", params)
    }
}
