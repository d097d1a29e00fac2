/*
 * Models what the chat screen shows: a greeting before any messages exist, or the message list,
 * each carrying close-confirmation visibility, a feedback flag and whether input is enabled.
 */
package com.jaldavex.feature.chat.ui.chat

import kotlinx.collections.immutable.ImmutableList
import betting2.Visibility
import com.jaldavex.tactics.modals.ModalContent.BasicModal

sealed interface ChatViewState {

    val closeConfirmationViewState: Visibility
    val displayFeedback: Boolean
    val inputEnabled: Boolean

    data class GreetingsViewState(
            override val closeConfirmationViewState: Visibility = Visibility.Gone,
            override val displayFeedback: Boolean = false,
            val name: String,
    ) : ChatViewState {
        override val inputEnabled = true
    }

    data class ChattingViewState(override val closeConfirmationViewState: Visibility = Visibility.Gone,
                                 override val displayFeedback: Boolean = false,
                                 override val inputEnabled: Boolean,
                                 val chat: ImmutableList<ChatMessage>) : ChatViewState {
        /**
         * last() throws on an empty list; toChattingState builds this state only for a non-empty
         * conversation. True when the newest message is a user message.
         */
        val lastMessageIsGreeting = chat.last() is ChatMessage.UserMessage
    }

    /**
     * Does not implement ChatViewState; it holds the modal content plus the actions for confirming
     * and cancelling.
     */
    data class CloseConfirmationViewState(val modalViewState: BasicModal,
                                          val confirmAction: ChatAction.CloseConfirmationAction,
                                          val cancelAction: ChatAction.CloseConfirmationAction)
}
