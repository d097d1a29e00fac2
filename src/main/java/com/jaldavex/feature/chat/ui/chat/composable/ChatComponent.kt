/*
 * Renders the chat screen from the chat view model's state and turns user input into ChatAction
 * values sent back to it. ChatComponent collects the state flow, sends system back presses to the
 * view model and shows the feedback component when the state asks for it. ChatView draws a
 * background Box holding a Column with the header, an optional close confirmation modal, and then
 * either the greeting layout or the running chat, depending on the state subtype. The input field
 * is laid over the bottom of the Box, and its measured height is fed back as the Column's bottom
 * padding. Each small dispatch function maps one UI event to exactly one action.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavex.feature.chat.ui.TermsAndConditionsText
import com.jaldavex.feature.chat.ui.chatBackgroundBrush
import com.jaldavex.feature.chat.ui.chat.ChatAction
import com.jaldavex.feature.chat.ui.chat.ChatViewModel
import com.jaldavex.feature.chat.ui.chat.ChatViewState
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.feature.chat.ui.chat.ChatViewState.GreetingsViewState
import com.jaldavex.feature.chat.ui.chat.ChatViewState.ChattingViewState
import chat.feedback.ChatFeedbackComponent
import chat.feedback.ChatFeedbackViewModel
import chat.header.ChatHeader
import app.text.style.Spacing

@Composable
fun ChatComponent(
    chatViewModel: ChatViewModel,
    chatFeedbackViewModel: ChatFeedbackViewModel,
) {
    // Collection is tied to the lifecycle, so states are only read while the screen is at least
    // started, and each new state recomposes the whole tree below.
    val state by chatViewModel.stateFlow.collectAsStateWithLifecycle()

    // System back sends the same Close action as the header's close button, so the view model
    // handles both the same way.
    BackHandler {
        onBackClicked(chatViewModel)
    }

    ChatView(chatState = state, onAction = chatViewModel::onAction)

    // The feedback component is composed alongside the chat view, not in place of it, and only
    // while the flag is true.
    if (state.displayFeedback) {
        ChatFeedbackComponent(chatFeedbackViewModel)
    }
}

private fun onBackClicked(
    chatViewModel: ChatViewModel,
) {
    chatViewModel.onAction(ChatAction.Close)
}

@Composable
@Suppress("LongMethod")
private fun ChatView(chatState: ChatViewState, onAction: (ChatAction) -> Unit) {
    // Density converts the bar's pixel height to dp. Since barHeight is remembered with density as
    // its key, a density change resets it to 0.dp until the bar is measured again.
    val density = LocalDensity.current
    // Height of the input bar, used to keep the content above it
    var barHeight by remember(density) { mutableStateOf(0.dp) }

    Box(
        modifier = Modifier
            .background(chatBackgroundBrush())
    ) {
        // On the first frame barHeight is 0.dp, so content can reach under the bar until
        // onSizeChanged triggers a recomposition. For example, a 168 px bar at density 2.625
        // becomes 64.dp of padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = barHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ChatHeader(
                onCloseClick = { dispatchBack(onAction) },
                onCollapseClick = { dispatchRetry(onAction) },
                onTitleClick = { dispatchHelpRequest(onAction) },
            )

            // Dismissing the modal sends cancelAction, so it behaves the same as the down button.
            chatState.closeConfirmationViewState.onVisible<ChatViewState.CloseConfirmationViewState> { closeConfirmationViewState ->
                BasicModal(
                    modalViewState = closeConfirmationViewState.modalViewState,
                    onUpButtonClick = { onAction(closeConfirmationViewState.confirmAction) },
                    onDownButtonClick = { onAction(closeConfirmationViewState.cancelAction) },
                    onDismissRequest = { onAction(closeConfirmationViewState.cancelAction) }
                )
            }

            // Only these two subtypes draw content. Any other state shows just the header and
            // modal.
            when (chatState) {
                is GreetingsViewState -> {
                    // This spacer and the one below split the leftover height equally, so the
                    // greeting sits midway between the header and the terms text.
                    Spacer(Modifier.weight(1f))
                    Greetings(
                        greetings = chatState,
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.Space500.value)
                    )
                    Spacer(Modifier.weight(1f))
                    TermsAndConditionsText(
                        onClick = { dispatchOpenHelp(onAction) },
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Spacer(Modifier.height(Spacing.Space300.value))
                }
                is ChattingViewState -> {
                    // weight(1f) gives the chat all the height left below the header, ending at
                    // the padded bottom.
                    Chat(
                        chatState,
                        onAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                }
            }
        }
        // Declared after the Column so it is drawn on top of it, pinned to the bottom. Every size
        // change rewrites barHeight.
        ChatInputField(
            enable = chatState.inputEnabled,
            modifier =
            Modifier
                .onSizeChanged { size ->
                    barHeight = with(density) { size.height.toDp() }
                }
                .align(Alignment.BottomCenter),
            onSend = { text -> dispatchTextInput(onAction, text) },
        )
    }
}

private fun dispatchBack(onAction: (ChatAction) -> Unit) {
    onAction(ChatAction.Close)
}

/**
 * Sends Collapse from the header's collapse button.
 */
private fun dispatchRetry(onAction: (ChatAction) -> Unit) {
    onAction(ChatAction.Collapse)
}

private fun dispatchHelpRequest(onAction: (ChatAction) -> Unit) {
    onAction(ChatAction.TermsAndConditionsClicked)
}

/**
 * Sends the same TermsAndConditionsClicked action as dispatchHelpRequest, here from the greeting
 * screen's terms text.
 */
private fun dispatchOpenHelp(onAction: (ChatAction) -> Unit) {
    onAction(ChatAction.TermsAndConditionsClicked)
}

private fun dispatchTextInput(
    onAction: (ChatAction) -> Unit,
    text: String,
) {
    // The typed text is passed through unchanged.
    onAction(ChatAction.SendMessage(text))
}
