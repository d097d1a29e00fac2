package app.analytics2

import app.analytics.TrackedEvent
import analytics7.Event

/** Analytics events */
object AnalyticsEvents {

    fun limitsSkipped() : TrackedEvent {
        return TrackedEvent("limit_skip")
    }

    fun ibanError(): TrackedEvent = TrackedEvent("iban_error")

    fun ibanOcr(): TrackedEvent = TrackedEvent("ocr_camera_iban")

    fun ibanSkipped(): TrackedEvent = TrackedEvent("iban_skip")

    /**
     * A successful IBAN step is reported as set_bank_info.
     */
    fun ibanSuccess(): TrackedEvent = TrackedEvent("set_bank_info")

    fun sentSerialIdCta(): TrackedEvent = TrackedEvent("sent_serial_id_cta")

    /**
     * With no params the event carries an empty map; keys missing from params are copied as null.
     */
    fun dropdownListCta(event: Event): TrackedEvent {
        val params = HashMap<String, Any?>()
        // Incoming camelCase keys are renamed to the snake_case names the tracked event carries.
        event.params?.let { eventParams ->
            params["value"] = eventParams["value"]
            params["screen_name"] = eventParams["screenName"]
        }
        return TrackedEvent("dropdown_list_cta", params)
    }

    fun errorDisplayed(event: Event): TrackedEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["feature"] = eventParams["featureName"]
            params["type_of_error"] = eventParams["errorType"]
        }
        return TrackedEvent("error_displayed", params)
    }

    fun sentDocumentCta(): TrackedEvent = TrackedEvent("sent_document_cta")

    fun selectIdLaterCta(): TrackedEvent = TrackedEvent("select_id_later_cta")

    fun selectPoaLaterCta(): TrackedEvent = TrackedEvent("select_poa_later_cta")

    /**
     * Reported under the name sent_document, not under the method name.
     */
    fun documentUploaded(event: Event): TrackedEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["document_type"] = eventParams["documentType"]
            params["screen_name"] = eventParams["screenName"]
        }
        return TrackedEvent("sent_document", params)
    }

    fun postalCodeSent(event: Event): TrackedEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["document_type"] = eventParams["documentType"]
            params["screen_name"] = eventParams["screenName"]
        }
        return TrackedEvent("sent_document", params)
    }

    /**
     * Only documentType is forwarded; screenName is not read here.
     */
    fun documentIdCta(event: Event): TrackedEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["document_type"] = eventParams["documentType"]
        }
        return TrackedEvent("document_id_cta", params)
    }

    fun error(event: Event): TrackedEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { eventParams ->
            params["feature"] = eventParams["featureName"]
            params["type_of_error"] = eventParams["errorType"]
        }
        return TrackedEvent("error_displayed", params)
    }
}
