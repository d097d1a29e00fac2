package com.jaldavex.documents.ui.identity

import com.jaldavex.documents.domain.model.DocumentUploadType

/** What the identity document choice screen sends to its view model. */
sealed interface DocumentsIdentityAction {
    /** The header's back button or the system back. */
    data object DocumentsIdentityBackAction : DocumentsIdentityAction

    /** The user picked the document [type] to send. */
    data class DocumentsIdentityTypeClickAction(val type: DocumentUploadType) : DocumentsIdentityAction
}
