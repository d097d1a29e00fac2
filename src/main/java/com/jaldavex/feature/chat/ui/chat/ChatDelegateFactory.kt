/*
 * Adapts a ChatViewModelProvider to ChatViewModelContract, so get() delegates to createViewModel;
 * create wraps one adapter in a Dagger InstanceFactory provider.
 */
package com.jaldavex.feature.chat.ui.chat

class ChatDelegateFactory(private val delegateFactory: ChatViewModelProvider) : ChatViewModel.ChatViewModelContract {
    override fun get(): ChatViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: ChatViewModelProvider): dagger.internal.Provider<ChatViewModel.ChatViewModelContract> =
            dagger.internal.InstanceFactory.create(ChatDelegateFactory(delegateFactory))
    }
}
