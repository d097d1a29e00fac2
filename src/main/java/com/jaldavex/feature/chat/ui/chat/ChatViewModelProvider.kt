/*
 * Builds a ChatViewModel from javax.inject Provider handles. The companion create wraps six
 * Providers into a ChatViewModelProvider. Its instance createViewModel resolves them and hands
 * them to the companion createViewModel, which calls the ChatViewModel constructor.
 */
package com.jaldavex.feature.chat.ui.chat

import android.content.Context
import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import com.jaldavex.feature.chat.domain.usecase.SendChatMessageUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase
import com.jaldavex.feature.chat.ui.ChatExitModalFactory
import javax.inject.Provider

/**
 * Keeps Provider handles and calls get() on each one only when createViewModel runs, not at
 * construction.
 */
class ChatViewModelProvider(
    private val appContext: Provider<Context>,
    private val observeChatSessionUseCase: Provider<ObserveChatUseCase>,
    private val sendChatMessageUseCase: Provider<SendChatMessageUseCase>,
    private val terminateChatSessionUseCase: Provider<StartChatUseCase>,
    private val chatViewStateConverter: Provider<ChatMessageRenderer>,
    private val closeConfirmationViewStateConverter: Provider<ChatExitModalFactory>,
) {
    /**
     * Every call runs get() again on all six Providers and constructs a new ChatViewModel, which
     * starts its own chat observation in init. The arguments keep the constructor's order, so
     * reordering them must match the ChatViewModel parameters.
     */
    fun createViewModel() = ChatViewModelProvider.Factory.createViewModel(
        appContext.get(), observeChatSessionUseCase.get(), sendChatMessageUseCase.get(), terminateChatSessionUseCase.get(), chatViewStateConverter.get(), closeConfirmationViewStateConverter.get(),
    )

    /**
     * Because the companion is named Factory, ChatViewModelProvider.Factory.createViewModel and an
     * unqualified createViewModel inside the companion refer to the same method.
     */
    companion object Factory {
        // @JvmStatic lets Java code call ChatViewModelProvider.create directly instead of going
        // through the Factory instance.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            observeChatSessionUseCase: Provider<ObserveChatUseCase>,
            sendChatMessageUseCase: Provider<SendChatMessageUseCase>,
            terminateChatSessionUseCase: Provider<StartChatUseCase>,
            chatViewStateConverter: Provider<ChatMessageRenderer>,
            closeConfirmationViewStateConverter: Provider<ChatExitModalFactory>,
        ): ChatViewModelProvider = ChatViewModelProvider(
            appContext, observeChatSessionUseCase, sendChatMessageUseCase, terminateChatSessionUseCase, chatViewStateConverter, closeConfirmationViewStateConverter,
        )

        // Builds the view model from already resolved instances, without touching any Provider handle.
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
