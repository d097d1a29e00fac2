/*
 * Pairs a modal's content with the modal actions for its up choice, an optional down choice and
 * dismissal, which defaults to Dismiss.
 */
package com.jaldavex.feature.login.ui.digest.iban

import com.jaldavex.tactics.modals.ModalContent

data class DigestIbanModalViewState(
    val modalViewState: ModalContent,
    val upAction: DigestIbanAction.ModalAction,
    val downAction: DigestIbanAction.ModalAction? = null,
    val dismissAction: DigestIbanAction.ModalAction = DigestIbanAction.ModalAction.Dismiss,
)
