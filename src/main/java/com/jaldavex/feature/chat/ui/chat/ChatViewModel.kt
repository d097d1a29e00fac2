/*
 * Drives the chat screen from two sides. Chatting states from observeChatSessionUseCase are turned
 * into view states by chatViewStateConverter, and each one sets hasError when its conversation
 * holds a ChatbotMessage. UI events arrive through onAction, which either calls a use case, emits
 * a ChatEffect, or rewrites closeConfirmationViewState on the current ChatViewState variant.
 * hasError is read later by confirmClose to choose between updating state and calling
 * terminateChatSessionUseCase.start().
 */
package com.jaldavex.feature.chat.ui.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatMessage
import app.chat.model.ChatState
import betting2.Visibility
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import com.jaldavex.feature.chat.domain.usecase.SendChatMessageUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase
import com.jaldavex.feature.chat.ui.ChatExitModalFactory
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import webview3.SectionType

/**
 * Sent as the articleId of GoToFaq once the user confirms reaching out to customer service.
 */
private const val CUSTOMER_SERVICE_FAQ_ARTICLE_ID = 264

/**
 * Starts as a GreetingsViewState with an empty name and keeps it until the first Chatting state
 * arrives.
 */
class ChatViewModel(
    appContext: Context,
    observeChatSessionUseCase: ObserveChatUseCase,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val terminateChatSessionUseCase: StartChatUseCase,
    private val chatViewStateConverter: ChatMessageRenderer,
    private val closeConfirmationViewStateConverter: ChatExitModalFactory,
) : ScopedViewModel<ChatViewState, ChatEffect>(
    appContext,
    initialState = ChatViewState.GreetingsViewState(name = "")
) {

    /**
     * Only ever set to true, never back to false, in this class, so once set it applies to every
     * later ConfirmClose.
     */
    private var hasError: Boolean = false

    init {
        // Collection runs in viewModelScope and stops when the view model is cleared.
        // filterIsInstance drops states other than Chatting, so those leave the current view state
        // as it is.
        observeChatSessionUseCase.observe()
            .filterIsInstance<ChatState.Chatting>()
            .onEach { chatState ->
                val viewState = chatViewStateConverter.toChattingState(chatState)
                // The previous state is ignored, so an open close confirmation is replaced by
                // whatever the converter returns.
                updateState { viewState }
            }
            .onEach { chatState ->
                if (
                    chatState.conversation.any { it is ChatMessage.ChatbotMessage }
                ) {
                    // Runs after the state update for the same emission, because onEach stages run
                    // in order.
                    hasError = true
                }
            }
            .launchIn(viewModelScope)
    }

    interface ChatViewModelContract {
        fun get(): ChatViewModel
    }

    /**
     * Close, ReachOutToCustomerService and FAQ links only open the confirmation, each with a given
     * ChatExit. The session is acted on only after ConfirmClose or
     * ConfirmReachOutToCustomerService.
     */
    fun onAction(action: ChatAction) {
        when (action) {
            ChatAction.Close -> updateCloseConfirmation(ChatExit.Quit)
            is ChatAction.SendMessage -> sendChatMessageUseCase.sendMessage(action.message)
            ChatAction.Collapse -> emitEffect(ChatEffect.Collapse)
            ChatAction.CloseConfirmationAction.Cancel -> updateCloseConfirmation(null)
            ChatAction.CloseConfirmationAction.ConfirmClose -> confirmClose()
            ChatAction.CloseConfirmationAction.ConfirmReachOutToCustomerService -> {
                // The use case is started before the FAQ effect is emitted.
                terminateChatSessionUseCase.start()
                emitEffect(ChatEffect.GoToFaq(articleId = CUSTOMER_SERVICE_FAQ_ARTICLE_ID))
            }
            is ChatAction.LinkClicked -> handleLinkClick(action.url)
            ChatAction.CustomerServiceAction.ReachOutToCustomerService ->
                updateCloseConfirmation(ChatExit.CustomerService)
            ChatAction.TermsAndConditionsClicked -> emitEffect(ChatEffect.GoToTermsAndConditions)
        }
    }

    /**
     * If hasError is true, only the view state changes and start() is not called. If it is false,
     * start() runs and the view state stays as it is.
     */
    private fun confirmClose() {
        if (hasError) {
            updateState { viewState: ChatViewState ->
                viewState.setCloseConfirmationVisible()
            }
        } else {
            terminateChatSessionUseCase.start()
        }
    }

    private fun ChatViewState.setCloseConfirmationVisible(): ChatViewState {
        val closeConfirmationModal = Visibility.Gone
        return when (this) {
            is ChatViewState.ChattingViewState -> copy(
                closeConfirmationViewState = closeConfirmationModal,
                displayFeedback = true
            )
            is ChatViewState.GreetingsViewState -> copy(
                closeConfirmationViewState = closeConfirmationModal,
                displayFeedback = true
            )
        }
    }

    /**
     * A url that contains SectionType.FAQ.url opens the customer-service confirmation in place of
     * navigating. Any other url is passed unchanged as urlSuffix.
     */
    private fun handleLinkClick(url: String) {
        if (url.contains(SectionType.FAQ.url)) {
            updateCloseConfirmation(ChatExit.CustomerService)
        } else {
            emitEffect(ChatEffect.GoToPublicWebPage(url))
        }
    }

    /**
     * Cancel passes null here, so buildModal is skipped and Visibility.visibilityOf receives null.
     */
    private fun updateCloseConfirmation(exit: ChatExit?) {
        updateState { it.withCloseConfirmation(exit) }
    }

    /**
     * Used as a return expression over a sealed type, so a new ChatViewState subtype fails to
     * compile until it gets its own branch here and in setCloseConfirmationVisible.
     */
    private fun ChatViewState.withCloseConfirmation(exit: ChatExit?): ChatViewState {
        val closeConfirmationModal = Visibility.visibilityOf(exit?.let(closeConfirmationViewStateConverter::buildModal))
        return when (this) {
            is ChatViewState.ChattingViewState -> copy(closeConfirmationViewState = closeConfirmationModal)
            is ChatViewState.GreetingsViewState -> copy(closeConfirmationViewState = closeConfirmationModal)
        }
    }
}
