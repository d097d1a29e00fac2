package com.jaldavex.feature.chat.ui.status

import mo0.d_2
import mo0.f_2

class ChatStatusViewModelProvider(
    delegateFactory: ChatStatusViewModelFactory,
) : ChatStatusViewModel.ViewModelEntryPoint {
    private val factoryProvider = delegateFactory

    /**
     * Every call builds a new view model, and nothing is cached here.
     */
    override fun get(): ChatStatusViewModel {
        return factoryProvider.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ChatStatusViewModelFactory): f_2<ChatStatusViewModelProvider> {
            return d_2.a(ChatStatusViewModelProvider(delegateFactory))
        }
    }
}
