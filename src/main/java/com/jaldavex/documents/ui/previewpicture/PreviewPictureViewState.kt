package com.jaldavex.documents.ui.previewpicture

import androidx.compose.ui.layout.ContentScale
import documents.upload.DocumentsBottomSheetViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Immutable UI state for the picture preview screen, grouping the picture and its scaling, the
 * identity number field with its validation messages, both buttons and the bottom sheet. Every
 * property has a default, so PreviewPictureViewState() gives an empty picture with Crop scaling,
 * zero text ids, no required number and an enabled, idle positive button. Since every property is
 * val, a new state comes from copy() or a new instance.
 */
data class PreviewPictureViewState(
    // Global data
    val picture: String = "",
    val contentScale: ContentScale = ContentScale.Crop,
    val subtitleId: Int = 0,
    // Fields data
    val isIdentityNumberRequired: Boolean = false,
    val identityNumberFieldValue: String = "",
    val identityNumberFieldState: InputFieldState = InputFieldState.DEFAULT,
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    // Buttons data
    val positiveButtonTextId: Int = 0,
    val isPositiveButtonEnabled: Boolean = true,
    val isPositiveButtonLoading: Boolean = false,
    val negativeButtonSpecs: ButtonSpecs = ButtonSpecs(ButtonType.GHOST),
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState(),
)
