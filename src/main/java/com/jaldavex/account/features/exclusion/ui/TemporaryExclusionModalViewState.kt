/*
 * Holds a basic modal's visibility, its content and the date-selection events for its two buttons.
 * By default the modal is hidden, with a blank title, blank text and a blank primary button label.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.ModalViewState

data class TemporaryExclusionModalViewState(
		val isDisplayed: Boolean = false,
		val basicModalViewState: ModalContent.BasicModal = ModalContent.BasicModal(
				title = "",
				contentText = AnnotatedString(""),
				upButton = ModalButton.PrimaryModalButton(""),
		),
		val onPositiveClickAction: DateSelectionEvent = DateSelectionEvent.None.INSTANCE,
		val onNegativeClickAction: DateSelectionEvent = DateSelectionEvent.None.INSTANCE
)
