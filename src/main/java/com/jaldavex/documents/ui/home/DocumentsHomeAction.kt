package com.jaldavex.documents.ui.home

import com.jaldavex.core.documents.domain.model.DocumentType

/** What the documents home screen sends to its view model. */
sealed interface DocumentsHomeAction {
    /** An item with nothing to do. */
    data object NoneAction : DocumentsHomeAction
    data object CloseClick : DocumentsHomeAction
    /** Closes the modal or the activation bottom sheet. */
    data object Dismiss : DocumentsHomeAction
    data class ShowMore(val expand: Boolean) : DocumentsHomeAction
    data class CodeChanged(val code: String) : DocumentsHomeAction
    /** Sends the activation code typed. */
    data object Submit : DocumentsHomeAction
    /** Asks for the activation code by mail (the proof of address choice page). */
    data object ReceiveCodeByMail : DocumentsHomeAction
    data class OpenDocument(val documentType: DocumentType) : DocumentsHomeAction
}
