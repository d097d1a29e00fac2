/*
 * Maps each GameWheelError to the visibility of the webview's modal. NO_ERROR hides the modal, and
 * every other case builds one from three string resources and the action its button sends back.
 */
package com.jaldavex.feature.melneto.ui

import androidx.annotation.StringRes
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.compose.ErrorStrings

class ModalStateMapper {

    private fun buildModalState(
        @StringRes titleRes: Int,
        @StringRes textRes: Int,
        @StringRes ctaRes: Int,
        action: MelsaTraWebviewAction
    ) = Visibility.visibilityOf(
        MelsaTraWebviewModal(
            title = TextResource.SingularText(titleRes),
            text = TextResource.SingularText(textRes),
            cta = TextResource.SingularText(ctaRes),
            action = action
        )
    )

    /**
     * The when has no else branch, so it must list every GameWheelError case.
     */
    fun toModalState(modalType: GameWheelError): Visibility = when (modalType) {
        GameWheelError.NO_ERROR -> Visibility.Gone
        GameWheelError.UNKNOWN_ERROR -> buildModalState(
            titleRes = ErrorStrings.unknownTitle,
            textRes = ErrorStrings.unknownText,
            ctaRes = ErrorStrings.unknownCta,
            action = MelsaTraWebviewAction.AcknowledgeError
        )
        GameWheelError.COLLECTIBLE_ERROR -> buildModalState(
            titleRes = MelneToStrings.collectibleTitle,
            textRes = MelneToStrings.collectibleText,
            ctaRes = MelneToStrings.collectibleCta,
            action = MelsaTraWebviewAction.AcknowledgeError
        )
        // Only the physical gift sends AcknowledgeModalContent, while both error modals send
        // AcknowledgeError.
        GameWheelError.PHYSICAL_GIFT_WON -> buildModalState(
            titleRes = MelneToStrings.physicalTitle,
            textRes = MelneToStrings.physicalText,
            ctaRes = MelneToStrings.physicalCta,
            action = MelsaTraWebviewAction.AcknowledgeModalContent
        )
    }
}
