/*
 * User actions that the feedback screen passes to ChatFeedbackViewModel.onAction.
 */
package chat.feedback

import app.chat.model.Sentiment

sealed interface ChatAction {
    data class SelectMood(val mood: Sentiment) : ChatAction
    data class Submit(val text: String) : ChatAction
    data object Cancel : ChatAction
    data object Close : ChatAction
}
