/*
 * Maps an identity document type to an IconResources value, with identity cards, citizen cards and
 * ONECI attestations sharing one entry.
 */
package com.jaldavex.documents.ui.identity

import com.jaldavex.core.documents.domain.model.DocumentType
import app.errorhandling.ErrorReporter
import resources.IconResources

class DocumentTypeTitleMapper {

    fun getTitleRes(type: DocumentType): Int {
        return when (type) {
            DocumentType.IDENTITY_CARD,
            DocumentType.CITIZEN_CARD,
            DocumentType.ONECI_ATTESTATION -> IconResources.identityCard
            DocumentType.PASSPORT -> IconResources.passport
            DocumentType.DRIVING_LICENCE -> IconResources.drivingLicence
            DocumentType.RESIDENT_CARD -> IconResources.residentCard
            else -> {
                // Other types are reported, not thrown, so rendering continues with the
                // identity-card entry as the fallback.
                ErrorReporter.report(IllegalArgumentException("$type is not an identity type document"))
                IconResources.identityCard
            }
        }
    }
}
