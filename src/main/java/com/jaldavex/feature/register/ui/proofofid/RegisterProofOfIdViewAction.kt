package com.jaldavex.feature.register.ui.proofofid

import com.jaldavex.documents.domain.model.DocumentUploadType

/** What the proof of ID step's screen sends. */
sealed interface RegisterProofOfIdViewAction {
    /** An identity document option was chosen. */
    data class DocumentTypeSelected(val documentType: DocumentUploadType) : RegisterProofOfIdViewAction

    /** The Do it later button. */
    data object DoItLater : RegisterProofOfIdViewAction

    /** The Next button, once a document is on record. */
    data object Dismissed : RegisterProofOfIdViewAction
}
