package analytics.registration

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.account.DocumentType

class RegistrationAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    fun trackCustomerRegistered(userId: String) {
        track(Event("customerRegistered", mapOf("userId" to userId)))
    }

    fun trackDoItLaterIdCta() {
        track(Event("doItLaterIdCta"))
    }

    /**
     * The document type and screen name are fixed here rather than mapped through
     * documentTypeName.
     */
    fun trackPostalCodeSent() {
        track(
            Event(
                "postalCodeSent",
                mapOf("documentType" to "code", "screenName" to "Registration/Verification/Address")
            )
        )
    }

    fun trackSentDocumentCta() {
        track(Event("sentDocumentCta"))
    }

    /**
     * Maps each document type to the label sent in events, which differs from the enum name. Any
     * type not listed here is sent as "other".
     */
    private fun documentTypeName(documentType: DocumentType): String {
        return when (documentType) {
            DocumentType.IDENTITY_CARD -> "identityCard"
            DocumentType.PASSPORT -> "passport"
            DocumentType.RESIDENT_CARD -> "residencePermit"
            DocumentType.DRIVER_LICENSE -> "drivingLicence"
            DocumentType.POA -> "address"
            else -> "other"
        }
    }

    fun trackDocumentUploaded(documentType: DocumentType, screenName: String) {
        track(
            Event(
                "documentUploaded",
                mapOf("documentType" to documentTypeName(documentType), "screenName" to screenName)
            )
        )
    }

    fun trackDocumentIdCta(documentType: DocumentType) {
        track(Event("documentIdCta", mapOf("documentType" to documentTypeName(documentType))))
    }

    /**
     * The feature name is always "register"; only the error type varies.
     */
    fun trackError(type: String) {
        track(Event("error", mapOf("featureName" to "register", "errorType" to type)))
    }

    fun trackDoItLaterPoaCta() {
        track(Event("doItLaterPoaCta"))
    }

    fun trackDropdownListCta(documentOrigin: String, screenName: String) {
        track(Event("dropdownListCta", mapOf("value" to documentOrigin, "screenName" to screenName)))
    }

    fun trackSentSerialIdCta() {
        track(Event("sentSerialIdCta"))
    }

    fun trackErrorDisplayed(feature: String) {
        // The error type is always "already_sent"; only the feature name varies.
        track(Event("errorDisplayed", mapOf("featureName" to feature, "errorType" to "already_sent")))
    }

    companion object
}
