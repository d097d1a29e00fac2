/*
 * Sealed set of bottom-sheet click events; the error primary click carries a DocumentErrorType,
 * GENERIC unless given.
 */
package documents.upload

sealed interface DocumentsBottomSheetEvent {
    data object ClickSuccessButton : DocumentsBottomSheetEvent
    data class ClickErrorPrimaryButton(
        val documentsBottomSheetErrorType: DocumentErrorType = DocumentErrorType.GENERIC,
    ) : DocumentsBottomSheetEvent

    data object ClickErrorSecondaryButton : DocumentsBottomSheetEvent
}
