package chat.feedback

import dependency.InstanceFactory
import dependency.Provider

class ChatFeedbackViewModelProviderImpl(
    private val delegateFactory: ChatFeedbackViewModelFactory,
) : ChatFeedbackViewModel.ChatFeedbackViewModelProvider {

    /**
     * Nothing is cached here; each call creates a new view model through the factory.
     */
    override fun getViewModel(): ChatFeedbackViewModel = delegateFactory.createViewModel()

    companion object {
        // Wraps one impl instance for injection.
        @JvmStatic
        fun create(
            delegateFactory: ChatFeedbackViewModelFactory,
        ): Provider<ChatFeedbackViewModel.ChatFeedbackViewModelProvider> =
            InstanceFactory.create(ChatFeedbackViewModelProviderImpl(delegateFactory))
    }
}
