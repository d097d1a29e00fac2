/*
 * Immutable UI state for the address verification screen. Every field has a default, so the
 * no-argument constructor gives the initial state: loading, content and modal are off, the text is
 * empty and the additional street is Gone.
 */
package com.jaldavex.documents.ui.addressverification

import documents.upload.DocumentsBottomSheetViewState
import betting2.Visibility

data class AddressVerificationViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val username: String = "",
    val addressStreet: String = "",
    val addressAdditionalStreet: Visibility = Visibility.Gone,
    val addressTown: String = "",
    val isConfirmButtonLoading: Boolean = false,
    val isModalDisplayed: Boolean = false,
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState(),
)
