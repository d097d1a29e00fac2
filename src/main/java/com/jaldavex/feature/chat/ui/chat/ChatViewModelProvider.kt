package com.jaldavex.feature.chat.ui.chat

import android.content.Context
import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import com.jaldavex.feature.chat.domain.usecase.SendChatMessageUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase
import com.jaldavex.feature.chat.ui.ChatExitModalFactory
import vq0.a_2

/**
 * Keeps a_2 handles and calls get() on each one only when createViewModel runs, not at
 * construction.
 */
class ChatViewModelProvider(
    private val appContext: a_2<Context>,
    private val observeChatSessionUseCase: a_2<ObserveChatUseCase>,
    private val sendChatMessageUseCase: a_2<SendChatMessageUseCase>,
    private val terminateChatSessionUseCase: a_2<StartChatUseCase>,
    private val chatViewStateConverter: a_2<ChatMessageRenderer>,
    private val closeConfirmationViewStateConverter: a_2<ChatExitModalFactory>,
) {
    /**
     * Arguments are positional and must follow ChatViewModel's constructor order.
     */
    fun createViewModel() = ChatViewModelProvider.Factory.createViewModel(
        appContext.get(), observeChatSessionUseCase.get(), sendChatMessageUseCase.get(), terminateChatSessionUseCase.get(), chatViewStateConverter.get(), closeConfirmationViewStateConverter.get(),
    )

    companion object Factory {
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            observeChatSessionUseCase: a_2<ObserveChatUseCase>,
            sendChatMessageUseCase: a_2<SendChatMessageUseCase>,
            terminateChatSessionUseCase: a_2<StartChatUseCase>,
            chatViewStateConverter: a_2<ChatMessageRenderer>,
            closeConfirmationViewStateConverter: a_2<ChatExitModalFactory>,
        ): ChatViewModelProvider = ChatViewModelProvider(
            appContext, observeChatSessionUseCase, sendChatMessageUseCase, terminateChatSessionUseCase, chatViewStateConverter, closeConfirmationViewStateConverter,
        )

        // Builds the view model from already resolved instances, without touching any a_2 handle.
        fun createViewModel(
            appContext: Context,
            observeChatSessionUseCase: ObserveChatUseCase,
            sendChatMessageUseCase: SendChatMessageUseCase,
            terminateChatSessionUseCase: StartChatUseCase,
            chatViewStateConverter: ChatMessageRenderer,
            closeConfirmationViewStateConverter: ChatExitModalFactory,
        ): ChatViewModel = ChatViewModel(
            appContext, observeChatSessionUseCase, sendChatMessageUseCase, terminateChatSessionUseCase, chatViewStateConverter, closeConfirmationViewStateConverter,
        )
    }
}
