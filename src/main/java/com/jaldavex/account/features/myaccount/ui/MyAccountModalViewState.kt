/*
 * Pairs a basic modal's content with the events bound to its two buttons.
 */
package com.jaldavex.account.features.myaccount.ui

import com.jaldavex.tactics.modals.ModalContent

data class MyAccountModalViewState(
    val state: ModalContent.BasicModal,
    val upButtonAction: MyAccountEvent.MenuDialogAction,
    val downButtonAction: MyAccountEvent.MenuDialogAction
)
