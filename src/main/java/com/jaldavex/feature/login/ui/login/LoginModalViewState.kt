/*
 * Pairs a basic modal's content with its body text, its dismiss action and an action for each of
 * its two buttons. Every action defaults to OnDismissModal, so callers set only the ones that
 * differ.
 */
package com.jaldavex.feature.login.ui.login

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ModalContent

data class LoginModalViewState(
    val modalViewState: ModalContent.BasicContentModal,
    val contentText: AnnotatedString,
    val dismissAction: LoginViewModel.ModalAction = LoginViewModel.ModalAction.OnDismissModal,
    val upButtonAction: LoginViewModel.ModalAction = LoginViewModel.ModalAction.OnDismissModal,
    val downButtonAction: LoginViewModel.ModalAction = LoginViewModel.ModalAction.OnDismissModal
)
