/*
 * Runs a chat feedback flow. It starts in Mood, moves to Detailed when a mood is picked, and shows
 * Thanks after any submit, cancel or close. The picked mood is held until feedback is sent. The
 * send use case runs at most once per view model, and only after a mood has been picked. Close
 * also calls start() on the StartChatUseCase after submitting.
 */
package chat.feedback

import android.content.Context
import app.chat.model.Sentiment
import chat.feedback.ChatAction.Cancel
import chat.feedback.ChatAction.Close
import chat.feedback.ChatAction.SelectMood
import chat.feedback.ChatAction.Submit
import chat.feedback.ChatFeedbackViewState.Detailed
import chat.feedback.ChatFeedbackViewState.Mood
import chat.feedback.ChatFeedbackViewState.Thanks
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase

/**
 * ViewModel that handles ChatFeedback related UI
 */
class ChatFeedbackViewModel(
    appContext: Context,
    private val sendChatFeedbackUseCase: SendChatMoodUseCase,
    private val terminateChatSessionUseCase: StartChatUseCase
) : ScopedViewModel<ChatFeedbackViewState, Nothing>(
    appContext,
    Mood
) {
    interface ChatFeedbackViewModelProvider {
        fun getViewModel(): ChatFeedbackViewModel
    }
    private var selectedMood: Sentiment? = null
    /**
     * Prevents a second send, for example when Submit is followed by Close.
     */
    private var feedbackSent = false

    fun onAction(action: ChatAction) {
        when (action) {
            is SelectMood -> selectMood(action.mood)
            is Submit -> submitFeedback(action.text)
            // Sends the mood without text, if a mood was picked.
            Cancel -> submitFeedback()
            Close -> {
                submitFeedback()
                terminateChatSessionUseCase.start()
            }
        }
    }

    private fun selectMood(mood: Sentiment) {
        selectedMood = mood
        updateState { Detailed }
    }

    private fun submitFeedback(text: String? = null) {
        if (selectedMood != null && !feedbackSent) {
            sendChatFeedbackUseCase.sendMood(selectedMood!!, text)
            feedbackSent = true
        }
        // Thanks is shown even when nothing was sent, such as on Cancel before any mood was
        // chosen.
        updateState { Thanks }
    }
}
