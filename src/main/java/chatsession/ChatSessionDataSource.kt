package chatsession

import app.chat.model.ChatState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat session of the app's run, kept in memory: null before the user opens the chat and after
 * it is closed.
 */
class ChatSessionDataSource {
    private val state = MutableStateFlow<ChatState?>(null)

    val sessionState: StateFlow<ChatState?> = state

    fun updateState(state: ChatState?) {
        this.state.value = state
    }
}
