package com.jaldavex.documents.ui.identity

import app.actionsheet.ActionSheetViewState
import com.jaldavex.documents.domain.model.DocumentUploadType

/**
 * Defaults give an empty type list and a default action sheet.
 */
data class DocumentsIdentityViewState(
    val types: List<DocumentUploadType> = emptyList(),
    val actionSheetViewState: ActionSheetViewState = ActionSheetViewState(),
)
