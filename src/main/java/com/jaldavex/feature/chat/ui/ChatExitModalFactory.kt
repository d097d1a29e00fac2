/*
 * Turns a chat exit reason into the confirmation-dialog state shown before the chat closes. Every
 * title, message and button label is read from the application context's string resources. Both
 * branches of buildModal build the same two-button basic modal. They differ only in their texts
 * and in the confirm action, and both use Cancel as the cancel action.
 */
package com.jaldavex.feature.chat.ui

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.feature.chat.ui.chat.ChatAction
import com.jaldavex.feature.chat.ui.chat.ChatExit
import com.jaldavex.feature.chat.ui.chat.ChatViewState
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent

/**
 * Holds the context only to resolve strings, which are read again on every buildModal call rather
 * than cached.
 */
class ChatExitModalFactory(
    private val appContext: Context
) {
    /**
     * The suppression turns off the method-length check, which the two near-identical modal
     * branches would otherwise trip.
     */
    @Suppress("LongMethod")
    fun buildModal(
        reason: ChatExit
    ): ChatViewState.CloseConfirmationViewState {
        // Because this when is used as an expression with no else branch, the compiler requires
        // every ChatExit value to be handled, so a new exit reason will not build until it gets a
        // branch here.
        return when (reason) {
            ChatExit.Quit -> {
                val title = appContext.getString(ChatStrings.quitTitle)
                // The message is wrapped in an AnnotatedString with no spans, so it renders as
                // plain text.
                val message = AnnotatedString(appContext.getString(ChatStrings.quitMessage))
                // Pairs the quit texts with ConfirmClose as the confirm action, while cancelAction
                // is the same Cancel used by the other branch.
                ChatViewState.CloseConfirmationViewState(
                    modalViewState = ModalContent.BasicModal(
                        title = title,
                        contentText = message,
                        upButton = ModalButton.PrimaryModalButton(
                            text = appContext.getString(ChatStrings.quitConfirmLabel)
                        ),
                        downButton = DownButtonVariant.Ghost(
                            text = appContext.getString(ChatStrings.quitCancelLabel)
                        )
                    ),
                    confirmAction = ChatAction.CloseConfirmationAction.ConfirmClose,
                    cancelAction = ChatAction.CloseConfirmationAction.Cancel
                )
            }

            // This branch has the same layout as Quit, and only the string resources and the
            // ConfirmReachOutToCustomerService confirm action differ. A layout change must
            // therefore be made in both branches.
            ChatExit.CustomerService -> {
                val title = appContext.getString(ChatStrings.customerServiceTitle)
                val message = AnnotatedString(appContext.getString(ChatStrings.customerServiceMessage))
                ChatViewState.CloseConfirmationViewState(
                    modalViewState = ModalContent.BasicModal(
                        title = title,
                        contentText = message,
                        upButton = ModalButton.PrimaryModalButton(
                            text = appContext.getString(ChatStrings.customerServiceConfirmLabel)
                        ),
                        downButton = DownButtonVariant.Ghost(
                            text = appContext.getString(ChatStrings.customerServiceCancelLabel)
                        )
                    ),
                    confirmAction = ChatAction.CloseConfirmationAction.ConfirmReachOutToCustomerService,
                    cancelAction = ChatAction.CloseConfirmationAction.Cancel
                )
            }
        }
    }
}
