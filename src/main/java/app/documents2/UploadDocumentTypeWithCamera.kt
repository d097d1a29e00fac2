package app.documents2

import com.jaldavex.core.documents.domain.model.DocumentType

/**
 * A document the user chose to send: its type, whether it is taken with the camera (else picked
 * from the gallery), and which side it is.
 */
data class UploadDocumentTypeWithCamera(
    val documentType: DocumentType,
    val withCamera: Boolean,
    val isBackSide: Boolean,
)
