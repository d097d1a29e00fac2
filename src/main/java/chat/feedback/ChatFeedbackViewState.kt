package chat.feedback

/**
 * The feedback screen's steps: pick a mood, then give details, then the thanks message.
 */
sealed interface ChatFeedbackViewState {
    data object Mood : ChatFeedbackViewState
    data object Detailed : ChatFeedbackViewState
    data object Thanks : ChatFeedbackViewState
}
