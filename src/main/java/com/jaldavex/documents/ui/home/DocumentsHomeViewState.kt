/*
 * Holds the complete, immutable state of the documents home screen. Boolean display flags are
 * paired with the view states they reveal, alongside nested states for the modal, activation code,
 * no-proof-of-address section, bottom sheet and action sheet.
 */
package com.jaldavex.documents.ui.home

import app.actionsheet.ActionSheetViewState
import com.jaldavex.tactics.modals.ModalContent

/**
 * The defaults describe the first render: the loader is shown, every display flag is false and
 * both document lists are empty. As a data class, it offers copy() for changing single fields and
 * equality by value.
 */
data class DocumentsHomeViewState(
    val displayLoader: Boolean = true,

    val displayData: Boolean = false,
    val activationCodeViewState: ActivationCodeViewState = ActivationCodeViewState(),

    val displayModal: Boolean = false,
    val modalViewState: ModalContent.BasicModal = DocumentsHomeDefaults.defaultModalState(),

    val displayDocumentsStatus: Boolean = false,
    val documentsStatus: List<DocumentStatusViewState> = listOf(),
    val expandButtonViewState: ExpandButtonViewState = ExpandButtonViewState(),
    val displayMandatoryDocuments: Boolean = false,
    val mandatoryDocuments: List<DocumentItemViewState> = listOf(),

    val displayBankDocument: Boolean = false,
    val bankDocumentViewState: DocumentItemViewState = DocumentItemViewState(),

    val noProofOfAddressSectionViewState: NoProofOfAddressSectionViewState = NoProofOfAddressSectionViewState(),

    val displayOtherDocument: Boolean = false,
    val otherDocumentViewState: DocumentItemViewState = DocumentItemViewState(),
    val activationBottomSheetViewState: ActivationBottomSheetViewState = ActivationBottomSheetViewState(),
    val actionSheetViewState: ActionSheetViewState = ActionSheetViewState(),
)
