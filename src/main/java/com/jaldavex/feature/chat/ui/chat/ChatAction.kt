/*
 * User events the chat screen passes to ChatViewModel.onAction. The close-confirmation and
 * customer-service events are nested sealed subtypes, so that when matches them by their full
 * names, such as ChatAction.CloseConfirmationAction.Cancel.
 */
package com.jaldavex.feature.chat.ui.chat

sealed interface ChatAction {
    sealed interface CloseConfirmationAction : ChatAction {
        data object Cancel : CloseConfirmationAction
        data object ConfirmReachOutToCustomerService : CloseConfirmationAction
        data object ConfirmClose : CloseConfirmationAction
    }

    sealed interface CustomerServiceAction : ChatAction {
        data object ReachOutToCustomerService : CustomerServiceAction
    }

    data class SendMessage(val message: String) : ChatAction
    data object Close : ChatAction
    data object Collapse : ChatAction
    data class LinkClicked(val url: String) : ChatAction
    data object TermsAndConditionsClicked : ChatAction
}
