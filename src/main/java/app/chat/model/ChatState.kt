package app.chat.model

import java.util.UUID

sealed interface ChatState {

  data class Prechat(
    val name: String = "",
    val email: String = "",
  ) : ChatState

  /**
   * The conversation defaults to empty, so a new chat starts eligible for the chatbot.
   */
  data class Chatting(
    val uuid: UUID? = null,
    val conversation: List<ChatMessage> = listOf(),
    val userInfo: ChatUserInfo
  ) : ChatState {

    // The bot is eligible if there are no messages yet, or the last message is a chatbot message
    // without the SAFER_GAMING tag
    fun isEligibleForChatbot(): Boolean {
      // This when is exhaustive over sealed types, so a new ChatMessage subtype needs a case here.
      return when (val last = conversation.lastOrNull()) {
        is ChatMessage.ChatbotMessage -> {
          last.tags.none {
            it == ChatMessage.ChatbotMessage.ChatbotTag.SAFER_GAMING
          }
        }
        is ChatMessage.ChatbotError -> false
        is ChatMessage.UserMessage -> false
        null -> true
      }
    }

    sealed interface ChatUserInfo {
      val name: String

      data class Anonymous(
        override val name: String,
        val email: String,
      ) : ChatUserInfo

      data class Authenticated(
        override val name: String,
      ) : ChatUserInfo
    }
  }
}
