/*
 * Describes the page's UI state without behaviour; with the defaults it starts not loading, with
 * empty text, the extra street line Gone and no modal.
 */
package com.jaldavex.documents.ui.garvelix.page2

import app.actionsheet.ActionSheetViewState
import betting2.Visibility
import documents.upload.DocumentsBottomSheetViewState

/**
 * Being a data class, it is updated through copy(), which keeps every field that isn't named.
 */
data class GarveLixPage2ViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val username: String = "",
    val addressStreet: String = "",
    val addressAdditionalStreet: Visibility = Visibility.Gone,
    val addressTown: String = "",
    val canUpdateAddress: Boolean = false,
    val isModalDisplayed: Boolean = false,
    val actionSheetViewState: ActionSheetViewState = ActionSheetViewState(),
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState(),
)
