/*
 * Maps a consent step and an uploaded document model to an IdentityDocument, keeping the step's id
 * and turning each stored file path into a File.
 */
package com.jaldavex.documents.ui.previewpicture

import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadModel
import com.jaldavex.documents.domain.model.DocumentUploadOneSide
import com.jaldavex.documents.domain.model.DocumentUploadTwoSides
import app.account.data.ConsentStep
import app.account.data.IdentityDocument
import java.io.File
import javax.inject.Inject

class PreviewPictureConverter @Inject constructor() {

    /**
     * The serial number is set to null for an ExpiringIdentityDocument step and taken from the
     * model otherwise; a one-sided upload yields one file, and a two-sided upload yields recto
     * then verso, in that order.
     */
    @Suppress("FORBIDDEN_PUBLIC_EXPLICIT_API_IN_RELEASE")
    fun convert(
        digest: ConsentStep,
        documentType: DocumentType,
        model: DocumentUploadModel
    ) = IdentityDocument(
        id = digest.id,
        documentType = documentType,
        documentSerialNumber = if (digest is ConsentStep.ExpiringStep.ExpiringIdentityDocument) null else model.identityNumber,
        files = when (model) {
            is DocumentUploadOneSide -> listOf(model.file)
            is DocumentUploadTwoSides -> listOf(model.fileRecto, model.fileVerso)
        }.map { filepath -> File(filepath) }
    )
}
