package com.jaldavex.account.features.exclusion.ui

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent2

/**
 * Hidden by default with blank title, text and button label; both click actions default to
 * DateSelectionEvent.None.
 */
data class TemporaryExclusionModalViewState(
		val isDisplayed: Boolean = false,
		val basicModalViewState: ModalContent2.BasicModal = ModalContent2.BasicModal(
				title = "",
				text = AnnotatedString(""),
				button = ModalButton.PrimaryModalButton(""),
		),
		val onPositiveClickAction: DateSelectionEvent = DateSelectionEvent.None,
		val onNegativeClickAction: DateSelectionEvent = DateSelectionEvent.None
)
