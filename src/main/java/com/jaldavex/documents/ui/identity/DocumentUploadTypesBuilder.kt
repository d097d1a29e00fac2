/*
 * Builds the list of document upload options from the document types the regulation config
 * requires, pairing each type with a title read from the app context's string resources. The
 * output keeps the order of requiredDocuments.
 */
package com.jaldavex.documents.ui.identity

import android.content.Context
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadType
import app.regulation.config.RegulationConfig
import strings.DocumentsStringIds

class DocumentUploadTypesBuilder(
    private val appContext: Context,
    private val regulationBehavior: RegulationConfig
) {
    fun build(): List<DocumentUploadType> = regulationBehavior.requiredDocuments.toList().map { type ->
        val title = when (type) {
            DocumentType.CITIZEN_CARD -> appContext.getString(DocumentsStringIds.citizenCard)
            DocumentType.IDENTITY_CARD -> appContext.getString(DocumentsStringIds.identityCard)
            DocumentType.PASSPORT -> appContext.getString(DocumentsStringIds.passport)
            DocumentType.DRIVING_LICENCE -> appContext.getString(DocumentsStringIds.drivingLicence)
            DocumentType.RESIDENT_CARD -> appContext.getString(DocumentsStringIds.residentCard)
            DocumentType.ONECI_ATTESTATION -> appContext.getString(DocumentsStringIds.oneciAttestation)
            else -> ""
        }
        DocumentUploadType(type, title)
    }
}
