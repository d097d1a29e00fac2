/*
 * Creates ChatFeedbackViewModel instances from injected providers. create only stores the
 * providers. createViewModel reads all three at call time and passes the values to newInstance, so
 * each call builds a new view model from whatever the providers return at that moment.
 */
package chat.feedback

import android.content.Context
import com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase
import javax.inject.Provider

class ChatFeedbackViewModelFactory(
    private val appContext: Provider<Context>,
    private val sendChatFeedbackUseCase: Provider<SendChatMoodUseCase>,
    private val terminateChatSessionUseCase: Provider<StartChatUseCase>
) {
    fun createViewModel(): ChatFeedbackViewModel = newInstance(
        appContext.get(),
        sendChatFeedbackUseCase.get(),
        terminateChatSessionUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sendChatFeedbackUseCase: Provider<SendChatMoodUseCase>,
            terminateChatSessionUseCase: Provider<StartChatUseCase>,
        ): ChatFeedbackViewModelFactory = ChatFeedbackViewModelFactory(
            appContext,
            sendChatFeedbackUseCase,
            terminateChatSessionUseCase,
        )

        // Calls the constructor directly with concrete dependencies. createViewModel uses this
        // method, and callers that already hold the dependencies can use it without providers.
        fun newInstance(
            appContext: Context,
            sendChatFeedbackUseCase: SendChatMoodUseCase,
            terminateChatSessionUseCase: StartChatUseCase,
        ): ChatFeedbackViewModel = ChatFeedbackViewModel(
            appContext,
            sendChatFeedbackUseCase,
            terminateChatSessionUseCase,
        )
    }
}
