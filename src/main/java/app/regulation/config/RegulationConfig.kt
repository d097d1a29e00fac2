package app.regulation.config

import build.constants.AppRegulation
import com.jaldavex.core.documents.domain.model.DocumentType

/**
 * The documents rules of the regulation this build serves: which identity documents the user may
 * upload, and which parts of the bank account (RIB) screen the French regulation shows.
 */
class RegulationConfig(private val appRegulation: AppRegulation) {

    /** The identity documents offered for upload, in the order they are listed. */
    val requiredDocuments: List<DocumentType> = when (appRegulation) {
        AppRegulation.FR -> listOf(
            DocumentType.IDENTITY_CARD,
            DocumentType.PASSPORT,
            DocumentType.DRIVING_LICENCE,
            DocumentType.RESIDENT_CARD,
        )
        AppRegulation.PT -> listOf(DocumentType.CITIZEN_CARD, DocumentType.PASSPORT, DocumentType.RESIDENT_CARD)
        AppRegulation.CI -> listOf(DocumentType.IDENTITY_CARD, DocumentType.PASSPORT, DocumentType.ONECI_ATTESTATION)
        AppRegulation.PL, AppRegulation.COM -> listOf(DocumentType.IDENTITY_CARD, DocumentType.PASSPORT)
    }

    private val isFrench: Boolean = appRegulation == AppRegulation.FR

    /** The "how to find your RIB" section. */
    fun allowsMinorAccount(): Boolean = isFrench

    /** The list of documents that are not accepted as a RIB. */
    fun requiresAddressCheck(): Boolean = isFrench

    /** The data a RIB must show. */
    fun requiresPhoneVerification(): Boolean = isFrench

    /** The IBAN must be backed by an uploaded RIB document once it is saved. */
    fun requiresTaxId(): Boolean = isFrench

    /** The warning that the IBAN cannot be changed once saved. */
    fun requiresSignature(): Boolean = isFrench
}
