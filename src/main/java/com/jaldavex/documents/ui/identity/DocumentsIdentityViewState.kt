package com.jaldavex.documents.ui.identity

import app.actionsheet.ActionSheetViewState

/**
 * Defaults give an empty option list and a default action sheet.
 */
data class DocumentsIdentityViewState(
    val options: List<DocumentsIdentityOptionsViewState> = emptyList(),
    val actionSheet: ActionSheetViewState = ActionSheetViewState(),
)
