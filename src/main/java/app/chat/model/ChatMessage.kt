/*
 * Defines the closed set of conversation entries: user text, tagged chatbot replies, and chatbot
 * errors.
 */
package app.chat.model

sealed interface ChatMessage {
  data class UserMessage(val message: String) : ChatMessage

  data class ChatbotMessage(
    val message: String,
    val tags: List<ChatbotTag>
  ) : ChatMessage {
    /**
     * ChatState.isEligibleForChatbot ends bot eligibility when the last message carries
     * SAFER_GAMING.
     */
    enum class ChatbotTag {
      COMPLEXITY,
      REQUEST_AGENT,
      SAFER_GAMING,
    }
  }

  sealed interface ChatbotError : ChatMessage {
    data object ServiceUnavailable : ChatbotError
    data object MessageLimitReached : ChatbotError
  }
}
