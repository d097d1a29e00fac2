/*
 * Holds the bank account screen's UI state as one immutable value. It covers loading and content
 * flags, the IBAN field state, section visibility, send and shortcut button flags, and the action
 * and bottom sheet states. Because it is a data class, a changed state can be derived with copy().
 */
package com.jaldavex.documents.ui.bankaccount

import app.actionsheet.ActionSheetViewState
import documents.upload.DocumentsBottomSheetViewState
import iban.ui.IbanViewState
import icons.IconResources

/**
 * Defaults describe a screen that is not loading, hides content, expects an IBAN, and has the send
 * button disabled. hasToSetIban is the only Boolean defaulting to true. A null end-decoration
 * action means none is attached.
 */
data class DocumentsBankAccountViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val ibanViewState: IbanViewState = IbanViewState(),
    val hasToSetIban: Boolean = true,
    val onBankAccountEndDecorationClickAction: BankAccountAction? = null,
    val isHowToFindRibCardExpanded: Boolean = false,
    val isIbanWarningMessageVisible: Boolean = false,
    val howToFindRibCardIcon: Int = IconResources.cardIcon,
    val isHowToFindRibSectionVisible: Boolean = false,
    val isRibRequirementDataSectionVisible: Boolean = false,
    val isRibNotAcceptedDocumentsSectionVisible: Boolean = false,
    val isSendIbanButtonEnabled: Boolean = false,
    val isSendIbanButtonLoading: Boolean = false,
    val isEasyPeasyButtonDisplayed: Boolean = false,
    val isEasyPeasyButtonEnabled: Boolean = false,
    val actionSheetViewState: ActionSheetViewState = ActionSheetViewState(),
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState()
)
