/*
 * Holds the status information panel's icon, text, button and button action; only iconRes has no
 * default, and displayInformationButton is private to the class.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.buttons.ButtonViewState

data class DocumentStatusInformationViewState(
    val displayStatusInformation: Boolean = false,
    val iconRes: Int,
    val information: String = "",
    private val displayInformationButton: Boolean = false,
    val informationButtonViewState: ButtonViewState = ButtonViewState(),
    val informationButtonAction: DocumentsHomeAction = DocumentsHomeAction.NoneAction
)
