/*
 * Adapts ChatStatusViewModelFactory to ChatStatusViewModel.ViewModelEntryPoint, so each get call
 * delegates to createViewModel and returns a new view model.
 */
package com.jaldavex.feature.chat.ui.status

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ChatStatusViewModelProvider(
    delegateFactory: ChatStatusViewModelFactory,
) : ChatStatusViewModel.ViewModelEntryPoint {
    private val factoryProvider = delegateFactory

    override fun get(): ChatStatusViewModel {
        return factoryProvider.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ChatStatusViewModelFactory): Provider<ChatStatusViewModelProvider> {
            // InstanceFactory hands back this same adapter on every get, while the view models it
            // creates are still new each time.
            return InstanceFactory.create(ChatStatusViewModelProvider(delegateFactory))
        }
    }
}
