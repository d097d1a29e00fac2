/*
 * Sends document upload and IBAN analytics events through trackEvent from the AnalyticsTracker
 * base. Each public method builds an Event with a fixed name and, where needed, a parameter map
 * that the two private label functions derive from a DocumentType.
 */
package app.documents

import analytics7.Event
import analytics7.AnalyticsTracker
import analytics7.AnalyticsDispatcher
import com.jaldavex.core.documents.domain.model.DocumentType

class DocumentUploadAnalytics(baseAnalyticsManager: AnalyticsDispatcher) :
    AnalyticsTracker(baseAnalyticsManager) {
    fun trackDocumentUploadSuccess() {
        // This always reports the literal value "code" as documentType, unlike
        // trackDocumentUploadSuccessForType.
        trackEvent(Event("documentUploadSuccess", mapOf("documentType" to "code")))
    }

    fun trackDocumentUploadSuccessForType(documentType: DocumentType) {
        trackEvent(Event("documentUploadSuccess", mapOf("documentType" to documentTypeLabel(documentType))))
    }

    fun trackDocumentSourceSelected(documentType: DocumentType, isCamera: Boolean) {
        // When isCamera is true the value is "camera", and when it is false the value is
        // "library"; the screen name depends only on the document type.
        trackEvent(Event("dropdownListCta", mapOf("value" to if (isCamera) "camera" else "library", "screenName" to selectScreenName(documentType))))
    }

    fun trackIbanError() {
        trackEvent(Event("ibanError"))
    }

    fun trackIbanSuccess() {
        trackEvent(Event("ibanSuccess"))
    }

    private fun documentTypeLabel(documentType: DocumentType): String {
        return when (documentType) {
            DocumentType.ADDRESS -> "address"
            DocumentType.BANK -> "bank"
            DocumentType.DRIVING_LICENCE -> "drivingLicence"
            // Both card types share one label, so CITIZEN_CARD is reported as "identityCard"; any
            // type not listed here becomes "other".
            DocumentType.IDENTITY_CARD,
            DocumentType.CITIZEN_CARD -> "identityCard"
            DocumentType.PASSPORT -> "passport"
            DocumentType.RESIDENT_CARD -> "residencePermit"
            else -> "other"
        }
    }

    private fun selectScreenName(documentType: DocumentType): String {
        // Every type other than ADDRESS and BANK, such as PASSPORT, maps to "MyAccount/Select/Id".
        return when (documentType) {
            DocumentType.ADDRESS -> "MyAccount/Select/Address"
            DocumentType.BANK -> "MyAccount/Select/Rib"
            else -> "MyAccount/Select/Id"
        }
    }

    companion object
}
