/*
 * Builds named registration-flow analytics events, some with a map of string parameters, and
 * passes each one to the inherited trackEvent. The class keeps no state of its own. The
 * document-related events share one private mapping from DocumentSubtype to the documentType name
 * that is reported.
 */
package analytics.registration

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.account.DocumentSubtype

class RegistrationAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    fun trackCustomerRegistered(userId: String) {
        trackEvent(Event("customerRegistered", mapOf("userId" to userId)))
    }

    fun trackDoItLaterIdCta() {
        trackEvent(Event("doItLaterIdCta"))
    }

    /**
     * The parameters are fixed here: documentType is always the literal "code" rather than a
     * mapped DocumentSubtype, and the screen name is hard-coded.
     */
    fun trackPostalCodeSent() {
        trackEvent(
            Event(
                "postalCodeSent",
                mapOf("documentType" to "code", "screenName" to "Registration/Verification/Address")
            )
        )
    }

    fun trackSentDocumentCta() {
        trackEvent(Event("sentDocumentCta"))
    }

    /**
     * Converts a DocumentSubtype to the reported documentType string. For example, RESIDENT_CARD
     * reports "residencePermit", and any subtype not listed falls through to "other".
     */
    private fun documentTypeName(documentType: DocumentSubtype): String {
        return when (documentType) {
            DocumentSubtype.IDENTITY_CARD -> "identityCard"
            DocumentSubtype.PASSPORT -> "passport"
            DocumentSubtype.RESIDENT_CARD -> "residencePermit"
            DocumentSubtype.DRIVER_LICENSE -> "drivingLicence"
            DocumentSubtype.POA -> "address"
            else -> "other"
        }
    }

    fun trackDocumentUploaded(documentType: DocumentSubtype, screenName: String) {
        trackEvent(
            Event(
                "documentUploaded",
                mapOf("documentType" to documentTypeName(documentType), "screenName" to screenName)
            )
        )
    }

    fun trackDocumentIdCta(documentType: DocumentSubtype) {
        trackEvent(Event("documentIdCta", mapOf("documentType" to documentTypeName(documentType))))
    }

    /**
     * featureName is fixed to "register" and the caller chooses errorType. trackErrorDisplayed
     * does the reverse: it takes the feature from the caller and fixes errorType to
     * "already_sent".
     */
    fun trackError(type: String) {
        trackEvent(Event("error", mapOf("featureName" to "register", "errorType" to type)))
    }

    fun trackDoItLaterPoaCta() {
        trackEvent(Event("doItLaterPoaCta"))
    }

    /**
     * The caller's document origin is reported under the key "value".
     */
    fun trackDropdownListCta(documentOrigin: String, screenName: String) {
        trackEvent(Event("dropdownListCta", mapOf("value" to documentOrigin, "screenName" to screenName)))
    }

    fun trackSentSerialIdCta() {
        trackEvent(Event("sentSerialIdCta"))
    }

    fun trackErrorDisplayed(feature: String) {
        trackEvent(Event("errorDisplayed", mapOf("featureName" to feature, "errorType" to "already_sent")))
    }

    companion object
}
