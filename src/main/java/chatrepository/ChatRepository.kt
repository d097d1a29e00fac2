package chatrepository

import app.chat.model.ChatState
import app.chat.model.ChatbotStatus
import app.chat.model.Sentiment
import chatmodel.ChatbotStatusError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * The support chat: its availability, the current conversation, and the messages and feedback
 * sent to it.
 */
interface ChatRepository {
    val sessionState: StateFlow<ChatState?>

    suspend fun getStatus(): Result<ChatbotStatus, ChatbotStatusError>

    suspend fun closeSession()

    suspend fun sendMessage(message: String)

    suspend fun sendFeedback(mood: Sentiment, comment: String?)

    fun updateState(state: ChatState?)
}
