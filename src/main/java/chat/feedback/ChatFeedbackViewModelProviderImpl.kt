/*
 * Adapts the factory to ChatFeedbackViewModelProvider, so each getViewModel call builds a new view
 * model. create wraps one adapter in a dagger InstanceFactory, which returns that same adapter on
 * every get.
 */
package chat.feedback

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ChatFeedbackViewModelProviderImpl(
    private val delegateFactory: ChatFeedbackViewModelFactory,
) : ChatFeedbackViewModel.ChatFeedbackViewModelProvider {

    override fun getViewModel(): ChatFeedbackViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ChatFeedbackViewModelFactory,
        ): Provider<ChatFeedbackViewModel.ChatFeedbackViewModelProvider> =
            InstanceFactory.create(ChatFeedbackViewModelProviderImpl(delegateFactory))
    }
}
