package com.jaldavex.documents.ui.home

/**
 * The information panel defaults to DocumentsHomeDefaults.getInitialState(). automationTag has no
 * default and must always be given.
 */
data class DocumentStatusViewState(
    val documentName: String,
    val sentDate: String,
    val status: DocumentStatus,
    val showSeparator: Boolean = false,
    val documentStatusInformationViewState: DocumentStatusInformationViewState =
        DocumentsHomeDefaults.getInitialState(),
    val automationTag: String
)
